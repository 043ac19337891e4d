// Member API stand-in (see MemberApi): the calls of find care, doctors and medications, payments, get healthy (jobs J47-J58).
package memberapi;

final class CareRoutes {
    private CareRoutes() {
    }

    static void register(MemberApi api) {
    }
}
