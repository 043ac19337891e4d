// Member API stand-in (see MemberApi): the calls of the member ID card (jobs J29-J32).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Cards, replacement orders and faxes exist only in memory: an order just records the mId in a
 * list that is never cleared while these routes run, and a fax is only appended to a list and
 * reported as sent, whereas a real fax service would deliver it.
 */
final class IdCardRoutes {
    private IdCardRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject idCards = JsonParser.parseReader(new InputStreamReader(
                MemberApi.resource("idcards.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject cards = idCards.getAsJsonObject("cards");
        // mIds with a replacement card on its way, and the faxes sent
        List<String> ordered = new ArrayList<>();
        JsonArray faxes = new JsonArray();

        api.on("POST", "optimamember/v3/MemberIdCard/ViewIdCard", request -> {
            JsonArray ids = request.json().getAsJsonArray("memberId");
            if (ids == null || ids.size() != 1) {
                return MemberApi.Reply.status(400);
            }
            String mId = ids.get(0).getAsString();
            JsonObject person = MemberApi.familyMember(request.member, mId);
            if (person == null || !cards.has(mId)) {
                return MemberApi.Reply.status(404);
            }
            // a JSON string holding the Base64 PDF
            return MemberApi.Reply.json(Base64.getEncoder().encodeToString(
                    cardPdf(request.member, person, cards.getAsJsonObject(mId))));
        });

        api.on("POST", "optimamember/v3/MemberIdCard/RequestIdCard", request -> {
            JsonArray ids = request.json().getAsJsonArray("memberId");
            if (ids == null || ids.size() == 0) {
                return MemberApi.Reply.status(400);
            }
            List<String> orderedNow = new ArrayList<>();
            List<String> failed = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject person = MemberApi.familyMember(request.member, id.getAsString());
                if (person == null || !cards.has(id.getAsString())) {
                    failed.add(id.getAsString());
                } else if (ordered.contains(id.getAsString())) {
                    failed.add(name(person));
                } else {
                    ordered.add(id.getAsString());
                    orderedNow.add(name(person));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", orderedNow.isEmpty() ? "" : "Replacement ID cards ordered for "
                    + String.join(", ", orderedNow) + ".<br>They will arrive by mail within "
                    + idCards.get("deliveryDays").getAsInt() + " days.");
            answer.addProperty("failedCardmessage", failed.isEmpty() ? "" : "No new card could be ordered for "
                    + String.join(", ", failed) + ": a card is already on its way or there is no card on file.");
            return MemberApi.Reply.json(answer);
        });

        api.on("GET", "optimamember/v1/Members/FaxMemberIdCard", request -> {
            String name = request.query.getOrDefault("recipientName", "").trim();
            String phone = request.query.getOrDefault("recipientPhone", "").trim();
            if (name.isEmpty() || phone.replaceAll("\\D", "").length() != 10) {
                return MemberApi.Reply.status(400);
            }
            JsonObject fax = new JsonObject();
            fax.add("mId", request.member.get("mId"));
            fax.addProperty("recipientName", name);
            fax.addProperty("recipientPhone", phone);
            fax.addProperty("comment", request.query.get("comment"));
            faxes.add(fax);
            return MemberApi.Reply.text("The ID card of " + name(request.member) + " was faxed to " + name
                    + " at " + phone + ".");
        });
    }

    private static String name(JsonObject person) {
        return person.get("firstName").getAsString() + " " + person.get("lastName").getAsString();
    }

    /** A one-page card: the plan, the person's name, ids and dates, copays, pharmacy and phone. */
    private static byte[] cardPdf(JsonObject member, JsonObject person, JsonObject card) throws IOException {
        List<String> lines = Arrays.asList(
                "Member: " + name(person),
                "Member ID: " + person.get("memberId").getAsString(),
                "Date of birth: " + person.get("dob").getAsString(),
                "Group: " + card.get("groupNumber").getAsString()
                        + "   Effective: " + card.get("effectiveDate").getAsString(),
                card.get("copays").getAsString(),
                "Rx BIN " + card.get("rxBin").getAsString() + "   Rx Group " + card.get("rxGroup").getAsString(),
                "Member services: " + member.getAsJsonObject("memberService").get("benefitPhone").getAsString());
        return MemberApi.pdf(new PDRectangle(243, 153), 8, card.get("planName").getAsString(), lines);
    }
}
