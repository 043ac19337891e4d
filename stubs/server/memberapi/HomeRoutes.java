// Member API stand-in (see MemberApi): the calls of home, contact, e-mail links and push messages (jobs J12, J13, J16-J20).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Answers the read calls from home.json, read once at registration, and keeps posted in-app events
 * only in memory on the member object, so unlike a live member service nothing posted here
 * outlives the process.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject home = JsonParser.parseReader(
                new InputStreamReader(MemberApi.resource("home.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        api.on("GET", "optimamember/v1/Members/Dashboard", request -> {
            JsonElement tiles = home.getAsJsonObject("dashboardTiles").get(request.member.get("mId").getAsString());
            return tiles == null ? MemberApi.Reply.status(204) : MemberApi.Reply.json(tiles);
        });

        api.on("GET", "optimamember/v1/Care/Members/GapsInCare/([^/]+)", request -> {
            JsonObject gaps = home.getAsJsonObject("gapsInCare").getAsJsonObject(request.member.get("mId").getAsString());
            JsonObject gap = gaps == null ? null : gaps.getAsJsonObject(request.group(1));
            if (gap == null) {
                return MemberApi.Reply.status(204);
            }
            JsonObject answer = gap.deepCopy();
            answer.addProperty("display", true);
            return MemberApi.Reply.json(answer);
        });

        api.on("GET", "optimamember/v1/Members/LiveChatUrl",
                request -> MemberApi.Reply.json(formTarget(request.member, home.get("liveChatUrl"))));

        api.on("GET", "optimamember/v1/Members/ContactUsUrl",
                request -> MemberApi.Reply.json(formTarget(request.member, home.get("contactUsUrl"))));

        // kept on the member, in memory: the in-app message events the app reported
        api.on("POST", "optimamember/v1/eventdata/PostEventData", request -> {
            if (!request.member.has("inAppEvents")) {
                request.member.add("inAppEvents", new JsonArray());
            }
            request.member.getAsJsonArray("inAppEvents").add(request.json());
            return MemberApi.Reply.status(200);
        });
    }

    /** A page the app posts the member's id and e-mail to. */
    private static JsonObject formTarget(JsonObject member, JsonElement url) {
        JsonObject answer = new JsonObject();
        answer.add("emailId", member.get("emailId"));
        answer.add("memberId", member.get("memberId"));
        answer.add("url", url);
        answer.add("mId", member.get("mId"));
        return answer;
    }
}
