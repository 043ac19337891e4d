// Member API stand-in (see MemberApi): the calls of claims (jobs J21-J28).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * claims.json holds each member's claims by mId. A claim's serviceDate and paymentDate are month-day,
 * in the year yearsBack years before this one, so the claims stay within the app's date windows.
 */
final class ClaimsRoutes {
    /** Dates in requests, such as 03-7-2026; the app pads the month only. */
    private static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("M-d-yyyy", Locale.US);
    private static final DateTimeFormatter ANSWER_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    private static final String[] AMOUNTS = {"charges", "notCovered", "covered", "deductible", "copay", "paid", "responsibility"};

    private ClaimsRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(MemberApi.resource("claims.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject dependentAccess = data.getAsJsonObject("dependentAccess");

        api.on("POST", "optimamember/v2/Claims", request -> {
            JsonObject query = request.json();
            LocalDate start = LocalDate.parse(query.get("startDate").getAsString(), REQUEST_DATE);
            LocalDate end = LocalDate.parse(query.get("endDate").getAsString(), REQUEST_DATE);
            String status = query.has("byStatus") ? query.get("byStatus").getAsString() : "";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject claim : claims(data, request.member, query.get("memberId").getAsString())) {
                LocalDate served = date(claim, "serviceDate");
                if (claim.get("claimType").getAsString().equals(query.get("claimtype").getAsString())
                        && !served.isBefore(start) && !served.isAfter(end)
                        && (status.isEmpty() || status.equalsIgnoreCase(claim.get("status").getAsString()))) {
                    found.add(claim);
                }
            }
            if (found.isEmpty()) {
                return MemberApi.Reply.status(204);
            }
            found.sort(Comparator.comparing((JsonObject claim) -> date(claim, "serviceDate")).reversed());
            int limit = query.get("limit").getAsInt();
            int from = (query.get("offset").getAsInt() - 1) * limit;
            JsonArray page = new JsonArray();
            for (JsonObject claim : found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size()))) {
                JsonObject row = new JsonObject();
                row.add("claimId", claim.get("claimId"));
                row.addProperty("serviceDate", date(claim, "serviceDate").format(ANSWER_DATE));
                row.add("status", claim.get("status"));
                row.add("practiceName", claim.get("practiceName"));
                row.add("providerName", claim.get("providerName"));
                row.addProperty("eob", claim.get("eob").getAsString());
                page.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalcount", found.size());
            answer.add("predectiveSearches", page);
            return MemberApi.Reply.json(answer);
        });

        api.on("POST", "optimamember/v1/Claims/ClaimById", request -> {
            JsonObject query = request.json();
            JsonObject claim = claim(data, request.member, query.get("memberId"), query.get("claimId").getAsString());
            if (claim == null) {
                return MemberApi.Reply.status(204);
            }
            JsonObject person = MemberApi.familyMember(request.member, claim.get("mId").getAsString());
            JsonObject amounts = amounts(Collections.singletonList(claim));
            JsonObject details = new JsonObject();
            details.addProperty("memberName", name(person));
            details.add("memberId", person.get("memberId"));
            details.add("claimNumber", claim.get("claimId"));
            details.addProperty("datesOfService", date(claim, "serviceDate").format(ANSWER_DATE));
            details.add("typesofService", claim.get("typeOfService"));
            details.add("practiceName", claim.get("practiceName"));
            details.add("providerName", claim.get("providerName"));
            details.add("claimsStatus", claim.get("status"));
            details.add("totalCharges", amounts.get("charges"));
            details.add("tot_nv", amounts.get("notCovered"));
            details.add("tot_cov", amounts.get("covered"));
            details.add("totalDeductible", amounts.get("deductible"));
            details.add("tot_copay", amounts.get("copay"));
            details.add("tot_paid", amounts.get("paid"));
            details.add("tot_resp", amounts.get("responsibility"));
            // the app hides the payment row for this date
            details.addProperty("datePaymentSent", claim.has("paymentDate") ? date(claim, "paymentDate").format(ANSWER_DATE) : "01/01/0001");
            details.addProperty("eob", claim.get("eob").getAsString());
            details.add("mId", claim.get("mId"));
            JsonObject answer = new JsonObject();
            answer.add("claimDetails", details);
            return MemberApi.Reply.json(answer);
        });

        api.on("POST", "optimamember/v1/Claims/Members/EOB", request -> {
            JsonObject query = request.json();
            JsonObject claim = claim(data, request.member, query.get("memberId"), query.get("claimId").getAsString());
            if (claim == null || !claim.get("eob").getAsBoolean()) {
                return MemberApi.Reply.status(204);
            }
            JsonObject person = MemberApi.familyMember(request.member, claim.get("mId").getAsString());
            return MemberApi.Reply.text(Base64.getEncoder().encodeToString(eobPdf(person, claim)));
        });

        api.on("POST", "optimamember/v1/Claims/Members/TaxYearSummary", request -> {
            JsonObject query = request.json();
            String mId = query.get("memberID").getAsString();
            int year = query.get("year").getAsInt();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject claim : claims(data, request.member, mId)) {
                if (date(claim, "serviceDate").getYear() == year) {
                    found.add(claim);
                }
            }
            if (found.isEmpty()) {
                return MemberApi.Reply.status(204);
            }
            JsonObject person = MemberApi.familyMember(request.member, mId);
            JsonObject amounts = amounts(found);
            JsonObject answer = new JsonObject();
            answer.addProperty("memberName", name(person));
            answer.add("memberId", person.get("memberId"));
            answer.add("totalRequirement", amounts.get("charges"));
            answer.add("totalNotCovered", amounts.get("notCovered"));
            answer.add("totalCovered", amounts.get("covered"));
            answer.add("totalDeduction", amounts.get("deductible"));
            answer.add("totalCopay", amounts.get("copay"));
            answer.add("totalPaid", amounts.get("paid"));
            answer.add("totalResponsibility", amounts.get("responsibility"));
            return MemberApi.Reply.json(answer);
        });

        api.on("GET", "optimamember/v1/SSO/PharmacySSOUrl", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("ssoUrl", data.get("pharmacyPortal").getAsString() + "?mId=" + request.member.get("mId").getAsString());
            return MemberApi.Reply.json(answer);
        });

        api.on("GET", "optimamember/v1/Members/GetDependentAccess",
                request -> MemberApi.Reply.json(access(dependentAccess, request.member)));

        api.on("PUT", "optimamember/v2/Members/DependentAccess", request -> {
            dependentAccess.add(request.member.get("mId").getAsString(), request.json().get("isDependentAccess"));
            return MemberApi.Reply.json(access(dependentAccess, request.member));
        });
    }

    private static JsonObject access(JsonObject dependentAccess, JsonObject member) {
        JsonObject answer = new JsonObject();
        answer.add("isDependentAccess", dependentAccess.get(member.get("mId").getAsString()));
        return answer;
    }

    /** The claims of one of the signed-in member's family, each marked with its mId; none for anyone else. */
    private static List<JsonObject> claims(JsonObject data, JsonObject member, String mId) {
        List<JsonObject> claims = new ArrayList<>();
        if (MemberApi.familyMember(member, mId) == null || !data.getAsJsonObject("claims").has(mId)) {
            return claims;
        }
        for (JsonElement element : data.getAsJsonObject("claims").getAsJsonArray(mId)) {
            JsonObject claim = element.getAsJsonObject().deepCopy();
            claim.addProperty("mId", mId);
            claims.add(claim);
        }
        return claims;
    }

    /** A claim of the family by its id, of the member with that mId when one is given. */
    private static JsonObject claim(JsonObject data, JsonObject member, JsonElement mId, String claimId) {
        for (String key : data.getAsJsonObject("claims").keySet()) {
            if (mId != null && !mId.isJsonNull() && !mId.getAsString().equals(key)) {
                continue;
            }
            for (JsonObject claim : claims(data, member, key)) {
                if (claim.get("claimId").getAsString().equals(claimId)) {
                    return claim;
                }
            }
        }
        return null;
    }

    private static LocalDate date(JsonObject claim, String field) {
        String[] monthDay = claim.get(field).getAsString().split("-");
        return LocalDate.of(LocalDate.now().getYear() - claim.get("yearsBack").getAsInt(),
                Integer.parseInt(monthDay[0]), Integer.parseInt(monthDay[1]));
    }

    /** The claims' amounts summed, as the app shows them (two decimals, no currency sign). */
    private static JsonObject amounts(List<JsonObject> claims) {
        double[] sums = new double[AMOUNTS.length];
        for (JsonObject claim : claims) {
            double charges = claim.get("charges").getAsDouble();
            double notCovered = claim.get("notCovered").getAsDouble();
            double deductible = claim.get("deductible").getAsDouble();
            double copay = claim.get("copay").getAsDouble();
            double[] values = {charges, notCovered, charges - notCovered, deductible, copay,
                    claim.get("paid").getAsDouble(), notCovered + deductible + copay};
            for (int i = 0; i < sums.length; i++) {
                sums[i] += values[i];
            }
        }
        JsonObject amounts = new JsonObject();
        for (int i = 0; i < sums.length; i++) {
            amounts.addProperty(AMOUNTS[i], String.format(Locale.US, "%.2f", sums[i]));
        }
        return amounts;
    }

    /** One page: the member, the claim, its dates, provider and status, and its amounts. */
    private static byte[] eobPdf(JsonObject person, JsonObject claim) throws IOException {
        JsonObject amounts = amounts(Collections.singletonList(claim));
        return MemberApi.pdf(PDRectangle.LETTER, 11, "Explanation of Benefits", Arrays.asList(
                "Member: " + name(person) + "   Member ID: " + person.get("memberId").getAsString(),
                "Claim: " + claim.get("claimId").getAsString() + "   Status: " + claim.get("status").getAsString(),
                "Date of service: " + date(claim, "serviceDate").format(ANSWER_DATE) + "   Payment sent: "
                        + (claim.has("paymentDate") ? date(claim, "paymentDate").format(ANSWER_DATE) : "none"),
                "Provider: " + claim.get("providerName").getAsString() + ", " + claim.get("practiceName").getAsString()
                        + " (" + claim.get("typeOfService").getAsString() + ")",
                "Charges: $" + amounts.get("charges").getAsString() + "   Not covered: $" + amounts.get("notCovered").getAsString()
                        + "   Covered: $" + amounts.get("covered").getAsString(),
                "Deductible: $" + amounts.get("deductible").getAsString() + "   Copay: $" + amounts.get("copay").getAsString()
                        + "   Plan paid: $" + amounts.get("paid").getAsString(),
                "Your responsibility: $" + amounts.get("responsibility").getAsString()));
    }

    private static String name(JsonObject person) {
        return person.has("memberName") ? person.get("memberName").getAsString()
                : person.get("firstName").getAsString() + " " + person.get("lastName").getAsString();
    }
}
