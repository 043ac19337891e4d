// Member API stand-in (see MemberApi): the calls of virtual visits (jobs J66-J69).
package memberapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

final class VirtualVisitRoutes {
    private VirtualVisitRoutes() {
    }

    static void register(MemberApi api) {
        MdLiveApi mdLive;
        try {
            mdLive = MdLiveApi.restart();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject sso = mdLive.data.getAsJsonObject("sso");

        api.on("GET", "optimacommon/v1/Profile/MdLiveStates", request -> MemberApi.Reply.json(mdLive.data.get("states")));

        // the MDLive web page, signed in as the member's own patient
        api.on("GET", "optimamember/v1/SSO/MDLiveSSOUrl", request -> {
            JsonObject patient = mdLive.patientOf(request.member.get("mId").getAsString());
            if (patient == null) {
                return MemberApi.Reply.status(204);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ssoUrl", mdLive.baseUrl() + "/sso?token=" + mdLive.jwt(patient));
            return MemberApi.Reply.json(answer);
        });

        // a token for the MDLive API, for the member or a dependent of the signed-in member
        api.on("POST", "optimamember/v2/Mdlive/SSO", request -> {
            String memberId = request.json().get("dependentMbrId").getAsString();
            JsonObject person = request.member.get("memberId").getAsString().equals(memberId) ? request.member : null;
            for (JsonElement dependent : request.member.getAsJsonArray("dependents")) {
                if (dependent.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                    person = dependent.getAsJsonObject();
                }
            }
            JsonObject patient = person == null ? null : mdLive.patientOf(person.get("mId").getAsString());
            if (patient == null) {
                return MemberApi.Reply.status(204);
            }
            JsonObject user = new JsonObject();
            user.add("id", patient.get("id"));
            user.addProperty("type", "patient");
            user.add("phon_no", patient.get("phone"));
            user.add("consent_user_initials", patient.get("consent_user_initials"));
            user.addProperty("time_to_live_minutes", sso.get("tokenMinutes").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("jwt", mdLive.jwt(patient));
            answer.add("user", user);
            answer.add("timings", sso.get("timings"));
            answer.addProperty("baseUrl", mdLive.baseUrl());
            return MemberApi.Reply.json(answer);
        });
    }

    /** Stops the MDLive stand-in (for MemberApi.stop). */
    static void stop() {
        MdLiveApi.stopRunning();
    }
}
