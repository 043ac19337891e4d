// Member API stand-in (see MemberApi): the calls of find care, doctors and medications, payments, get healthy (jobs J47-J58).
package memberapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class CareRoutes {
    private CareRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject care = JsonParser.parseReader(
                new InputStreamReader(MemberApi.resource("care.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        // one path per portal: the other areas' SSO paths sit beside these
        for (Map.Entry<String, JsonElement> portal : care.getAsJsonObject("portals").entrySet()) {
            JsonObject settings = portal.getValue().getAsJsonObject();
            api.on("GET", "optimamember/v1/SSO/" + portal.getKey(), request -> {
                String mId = request.member.get("mId").getAsString();
                String link = care.get("ssoHost").getAsString() + settings.get("page").getAsString() + "?member=" + mId;
                String source = request.query.get("source");
                if (settings.has("sources")) {
                    if (source == null || !settings.getAsJsonArray("sources").contains(new JsonPrimitive(source))) {
                        return MemberApi.Reply.status(400);
                    }
                    link += "&source=" + source;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("ssoUrl", link);
                if (settings.has("authTicket")) {
                    answer.addProperty("encryptedAuthTicket", authTicket(mId, source));
                }
                return MemberApi.Reply.json(answer);
            });
        }

        api.on("GET", "optimamember/v1/ViewCarePlan", request -> {
            JsonObject plan = care.getAsJsonObject("carePlans").getAsJsonObject(request.member.get("mId").getAsString());
            if (plan == null) {
                return MemberApi.Reply.status(204);
            }
            // a JSON string holding the Base64 PDF
            return MemberApi.Reply.json(Base64.getEncoder().encodeToString(carePlanPdf(request.member, plan)));
        });
    }

    /** The ticket the wellness portal reads from its cookie: who signed on, for which tool. */
    private static String authTicket(String mId, String source) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString((mId + ":" + source).getBytes(StandardCharsets.UTF_8));
    }

    /** One page: the member, the care coordinator, and each goal with its steps. */
    private static byte[] carePlanPdf(JsonObject member, JsonObject plan) throws IOException {
        JsonObject coordinator = member.getAsJsonObject("careCoordinator");
        List<String> lines = new ArrayList<>();
        lines.add("Member: " + member.get("firstName").getAsString() + " " + member.get("lastName").getAsString()
                + "   Member ID: " + member.get("memberId").getAsString());
        lines.add("Care coordinator: " + coordinator.get("firstName").getAsString() + " "
                + coordinator.get("lastName").getAsString() + ", " + coordinator.get("phone").getAsString());
        lines.add("Updated: " + plan.get("updated").getAsString());
        for (JsonElement element : plan.getAsJsonArray("goals")) {
            lines.add("");
            lines.add("Goal: " + element.getAsJsonObject().get("goal").getAsString());
            lines.add("Steps: " + element.getAsJsonObject().get("steps").getAsString());
        }
        return MemberApi.pdf(PDRectangle.LETTER, 11, "My Care Plan", lines);
    }
}
