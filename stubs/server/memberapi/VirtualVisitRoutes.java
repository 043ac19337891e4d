// Member API stand-in (see MemberApi): the calls of virtual visits (jobs J66-J69).
package memberapi;

final class VirtualVisitRoutes {
    private VirtualVisitRoutes() {
    }

    static void register(MemberApi api) {
    }
}
