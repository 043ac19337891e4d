// Member API stand-in (see MemberApi): the calls of home, contact, e-mail links and push messages (jobs J12, J13, J16-J20).
package memberapi;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(MemberApi api) {
    }
}
