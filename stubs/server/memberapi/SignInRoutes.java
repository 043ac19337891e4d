// Member API stand-in (see MemberApi): the app upgrade check, signing in and out, and what the app
// fetches right after sign-in (member service and care coordinator phones, feature permissions).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class SignInRoutes {
    private SignInRoutes() {
    }

    static void register(MemberApi api) {
        api.open("POST", "optimacommon/v1/device/appupgrade", request -> {
            JsonObject app = api.data.getAsJsonObject("app");
            String version = request.json().get("version").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("upgradeAvailable", compareVersions(version, app.get("latestVersion").getAsString()) < 0);
            answer.addProperty("forceUpgradeRequired", compareVersions(version, app.get("minimumVersion").getAsString()) < 0);
            answer.addProperty("storeLink", app.get("storeLink").getAsString());
            return MemberApi.Reply.json(answer);
        });

        api.open("POST", "optimacommon/v1/User", request -> {
            JsonObject login = request.json();
            JsonObject member = api.memberByUser(login.get("userId").getAsString());
            if (member == null || !member.get("password").getAsString().equals(login.get("password").getAsString())) {
                return MemberApi.Reply.status(401);
            }
            JsonObject user = new JsonObject();
            for (String key : new String[]{"firstName", "lastName", "emailId", "gender"}) {
                user.add(key, member.get(key));
            }
            JsonObject rules = new JsonObject();
            rules.add("profileUpdate", member.get("profileUpdate"));
            JsonObject answer = new JsonObject();
            answer.addProperty("authToken", api.newSession(member.get("userName").getAsString()));
            answer.add("user", user);
            answer.add("rules", rules);
            return MemberApi.Reply.json(answer);
        });

        api.on("DELETE", "optimamember/v1/User/logout", request -> {
            api.sessions.remove(request.token);
            return MemberApi.Reply.status(200);
        });

        api.on("GET", "optimamember/v1/Members/MemberService",
                request -> MemberApi.Reply.json(request.member.get("memberService")));

        api.on("GET", "optimamember/v1/Members/CareCoordinator",
                request -> MemberApi.Reply.json(request.member.get("careCoordinator")));

        api.on("GET", "optimamember/v2/Members/Dependents",
                request -> MemberApi.Reply.json(dependents(request.member)));

        api.on("GET", "optimamember/v1/FeaturePermission/GetFeatures/?", request -> {
            JsonArray withheld = request.member.getAsJsonArray("withoutFeatures");
            JsonArray permissions = new JsonArray();
            for (JsonElement feature : api.data.getAsJsonArray("features")) {
                JsonObject permission = feature.getAsJsonObject().deepCopy();
                permission.addProperty("permission",
                        withheld.contains(permission.get("featureId")) ? "unavailable" : "available");
                permissions.add(permission);
            }
            JsonObject answer = new JsonObject();
            answer.add("featurePermissions", permissions);
            // the app Base64-decodes the member id of this answer
            answer.addProperty("memberId", Base64.getEncoder().encodeToString(
                    request.member.get("memberId").getAsString().getBytes(StandardCharsets.UTF_8)));
            answer.add("mId", request.member.get("mId"));
            return MemberApi.Reply.json(answer);
        });
    }

    /** The signed-in member and the dependents, as every member picker of the app lists them. */
    static JsonObject dependents(JsonObject member) {
        JsonArray members = new JsonArray();
        boolean spouse = false;
        boolean child = false;
        members.add(listed(member, member.get("firstName").getAsString() + " " + member.get("lastName").getAsString()));
        for (JsonElement element : member.getAsJsonArray("dependents")) {
            JsonObject dependent = element.getAsJsonObject();
            members.add(listed(dependent, dependent.get("memberName").getAsString()));
            spouse |= "Spouse".equals(dependent.get("relationship").getAsString());
            child |= "Child".equals(dependent.get("relationship").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.add("members", members);
        answer.addProperty("canSpouceView", spouse);
        answer.addProperty("spoucePermission", spouse);
        answer.addProperty("canParentView", child);
        answer.addProperty("parentPermission", child);
        answer.addProperty("isDependent", false);
        answer.add("mId", member.get("mId"));
        return answer;
    }

    private static JsonObject listed(JsonObject person, String name) {
        JsonObject listed = new JsonObject();
        listed.addProperty("checkedStatus", false);
        listed.add("mId", person.get("mId"));
        listed.add("memberId", person.get("memberId"));
        listed.addProperty("memberName", name);
        return listed;
    }

    /** Negative when version a is older than b; versions are dotted numbers such as 7.3.7. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
