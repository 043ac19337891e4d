// Member API stand-in (see MemberApi): the calls of the member ID card (jobs J29-J32).
package memberapi;

final class IdCardRoutes {
    private IdCardRoutes() {
    }

    static void register(MemberApi api) {
    }
}
