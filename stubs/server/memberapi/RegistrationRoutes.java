// Member API stand-in (see MemberApi): the calls of registration and account recovery (jobs J08-J11).
package memberapi;

final class RegistrationRoutes {
    private RegistrationRoutes() {
    }

    static void register(MemberApi api) {
    }
}
