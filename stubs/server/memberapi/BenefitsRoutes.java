// Member API stand-in (see MemberApi): the calls of benefits and coverage (jobs J33-J46).
package memberapi;

final class BenefitsRoutes {
    private BenefitsRoutes() {
    }

    static void register(MemberApi api) {
    }
}
