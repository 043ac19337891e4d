// Member API stand-in (see MemberApi): the calls of profile and settings (jobs J59-J65).
package memberapi;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(MemberApi api) {
    }
}
