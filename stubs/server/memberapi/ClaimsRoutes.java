// Member API stand-in (see MemberApi): the calls of claims (jobs J21-J28).
package memberapi;

final class ClaimsRoutes {
    private ClaimsRoutes() {
    }

    static void register(MemberApi api) {
    }
}
