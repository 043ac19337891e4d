// Member API stand-in (see MemberApi): the calls of benefits and coverage (jobs J33-J46).
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * benefits.json holds the plans of each subscriber's mId (the active one isDefault), each plan's limits,
 * copays, documents and forms, each member's coverage and authorizations by mId, the SSO portals and the
 * FAQs. Plan summaries add up this plan year's claims in claims.json (claims made under the plan that
 * members.json names) to the active plan's limits.
 */
final class BenefitsRoutes {
    private static final DateTimeFormatter DOB = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.US);
    /** Dates of the member details, such as 1/1/2026 12:00:00 AM. */
    private static final DateTimeFormatter DETAILS_DATE = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US);

    private BenefitsRoutes() {
    }

    static void register(MemberApi api) {
        JsonObject data = read("benefits.json");
        JsonObject claims = read("claims.json").getAsJsonObject("claims");

        api.on("GET", "optimamember/v2/Members/Plan", request -> {
            JsonArray plans = new JsonArray();
            for (JsonElement plan : plans(data, request.member)) {
                JsonObject listed = plan.getAsJsonObject().deepCopy();
                listed.add("mId", request.member.get("mId"));
                listed.add("memberId", request.member.get("memberId"));
                plans.add(listed);
            }
            return MemberApi.Reply.json(plans);
        });

        api.on("PUT", "optimamember/v1/Members/UpdatePlan", request -> {
            JsonObject update = request.json();
            JsonObject chosen = null;
            for (JsonElement plan : plans(data, request.member)) {
                if (plan.getAsJsonObject().get("planID").getAsString().equals(update.get("planId").getAsString())) {
                    chosen = plan.getAsJsonObject();
                }
            }
            if (chosen == null || !update.get("id").getAsString().equals(request.member.get("mId").getAsString())) {
                return MemberApi.Reply.status(400);
            }
            for (JsonElement plan : plans(data, request.member)) {
                plan.getAsJsonObject().addProperty("isDefault", plan == chosen);
            }
            return MemberApi.Reply.json(chosen);
        });

        api.on("GET", "optimamember/v1/Benefits/Members/([^/]+)/ConsolidatedSummary", request -> {
            JsonObject person = MemberApi.familyMember(request.member, request.group(1));
            if (person == null) {
                return MemberApi.Reply.status(404);
            }
            JsonObject plan = activePlan(data, request.member);
            JsonArray summary = new JsonArray();
            for (JsonElement accumulator : data.getAsJsonArray("accumulators")) {
                for (JsonElement network : data.getAsJsonArray("networks")) {
                    JsonObject limits = limits(plan, accumulator, network);
                    double family = 0;
                    for (JsonObject each : family(request.member)) {
                        family += spent(data, claims, request.member, each, accumulator.getAsJsonObject(), network.getAsString());
                    }
                    JsonObject card = card(accumulator.getAsJsonObject(), network.getAsString(), name(person),
                            spent(data, claims, request.member, person, accumulator.getAsJsonObject(), network.getAsString()),
                            limits.get("member"));
                    card.add("family", amounts("Family", family, limits.get("family")));
                    summary.add(card);
                }
            }
            return MemberApi.Reply.json(summary);
        });

        api.on("GET", "optimamember/v1/Benefits/Members/IndividualSummary", request -> {
            JsonObject plan = activePlan(data, request.member);
            JsonArray summary = new JsonArray();
            for (JsonObject person : family(request.member)) {
                JsonArray cards = new JsonArray();
                for (JsonElement accumulator : data.getAsJsonArray("accumulators")) {
                    for (JsonElement network : data.getAsJsonArray("networks")) {
                        cards.add(card(accumulator.getAsJsonObject(), network.getAsString(), name(person),
                                spent(data, claims, request.member, person, accumulator.getAsJsonObject(), network.getAsString()),
                                limits(plan, accumulator, network).get("member")));
                    }
                }
                JsonObject individual = new JsonObject();
                individual.addProperty("memberName", name(person));
                individual.add("cards", cards);
                summary.add(individual);
            }
            return MemberApi.Reply.json(summary);
        });

        api.on("GET", "optimamember/v1/Benefits/Members", request -> {
            JsonObject coverage = data.getAsJsonObject("coverage").getAsJsonObject(request.member.get("mId").getAsString());
            JsonObject plan = activeListing(data, request.member);
            JsonObject details = new JsonObject();
            details.addProperty("memberName", name(request.member));
            details.add("memberId", request.member.get("memberId"));
            details.addProperty("effectiveDate", detailsDate(plan.get("effectiveDate").getAsString()));
            details.addProperty("enrolledDate", detailsDate(plan.get("enrollmentDate").getAsString()));
            details.addProperty("memberDob", LocalDate.parse(request.member.get("dob").getAsString(), DOB)
                    .atStartOfDay().format(DETAILS_DATE));
            details.add("enrollmentCode", plan.get("enrollmentCode"));
            details.add("pcpName", coverage.get("pcpName"));
            details.addProperty("pcpEffectiveaDate", detailsDate(coverage.get("pcpEffectiveDate").getAsString()));
            return MemberApi.Reply.json(details);
        });

        api.on("GET", "optimamember/v1/Benefits",
                request -> MemberApi.Reply.json(activePlan(data, request.member).get("benefits")));

        api.on("POST", "optimamember/v1/Benefits/plandocuments", request -> {
            JsonArray held = activePlan(data, request.member).getAsJsonArray("documents");
            JsonObject flags = new JsonObject();
            for (String type : data.getAsJsonObject("documents").keySet()) {
                flags.addProperty(document(data, type).get("flag").getAsString(), held.contains(new JsonPrimitive(type)));
            }
            return MemberApi.Reply.json(flags);
        });

        // these three come as PDF bytes, the three below as Base64 text
        api.on("GET", "optimamember/v1/benefitdocuments/postsale/(summaryofbenefits|summaryofbenefitscoverage|benefitsummary)", request -> {
            byte[] pdf = planDocument(data, request.member, request.group(1).toLowerCase(Locale.US));
            return pdf == null ? MemberApi.Reply.status(204) : MemberApi.Reply.bytes(pdf, "application/pdf");
        });

        api.on("GET", "optimamember/v1/Benefits/PlanDocument/(eoc|aca|ca)/[^/]+", request -> {
            byte[] pdf = planDocument(data, request.member, request.group(1).toLowerCase(Locale.US));
            return pdf == null ? MemberApi.Reply.status(204) : MemberApi.Reply.text(Base64.getEncoder().encodeToString(pdf));
        });

        api.on("GET", "optimamember/v2/Benefits/EligibleMembers", request -> {
            JsonArray members = new JsonArray();
            for (JsonObject person : family(request.member)) {
                JsonObject coverage = data.getAsJsonObject("coverage").getAsJsonObject(person.get("mId").getAsString());
                JsonObject listed = new JsonObject();
                listed.add("memberID", person.get("memberId"));
                listed.addProperty("fullName", name(person));
                listed.addProperty("dob", LocalDate.parse(person.get("dob").getAsString(), DOB) + "T00:00:00");
                for (String key : new String[]{"enrollmentDate", "enrollmentCode", "effectiveDate", "relationCode", "personId"}) {
                    listed.add(key, coverage.get(key));
                }
                listed.add("mId", person.get("mId"));
                members.add(listed);
            }
            JsonObject answer = new JsonObject();
            answer.add("members", members);
            return MemberApi.Reply.json(answer);
        });

        api.on("POST", "optimamember/v1/Members/DependentAuthorizations", request -> {
            JsonObject person = MemberApi.familyMember(request.member, request.json().get("ID").getAsString());
            if (person == null) {
                return MemberApi.Reply.status(404);
            }
            JsonArray list = new JsonArray();
            for (JsonObject authorization : authorizations(data, person)) {
                JsonObject listed = authorization.deepCopy();
                listed.addProperty("memberID", person.get("memberId").getAsString());
                list.add(listed);
            }
            return list.size() == 0 ? MemberApi.Reply.status(204) : MemberApi.Reply.json(list);
        });

        api.on("POST", "optimamember/v1/Members/AuthorizationsById", request -> {
            JsonObject query = request.json();
            JsonObject person = MemberApi.familyMember(request.member, query.get("memberId").getAsString());
            if (person != null) {
                for (JsonObject authorization : authorizations(data, person)) {
                    if (authorization.get("authorizationNumber").getAsString().equals(query.get("AuthID").getAsString())) {
                        JsonObject details = authorization.deepCopy();
                        details.add("memberId", person.get("memberId"));
                        return MemberApi.Reply.json(details);
                    }
                }
            }
            return MemberApi.Reply.status(204);
        });

        api.on("GET", "optimamember/v1/SSO/SeibelSSOUrl",
                request -> sso(portal(data, "policy", request.member, "")));

        api.on("GET", "optimamember/v1/SSO/ChoiceStrategiesSSOUrl",
                request -> sso(portal(data, "hra", request.member, "")));

        // the app loads this one as an HTML document: a form that posts itself to the portal
        api.on("GET", "optimamember/v1/SSO/HealthEquitySSOUrl", request -> sso(
                "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                        + data.getAsJsonObject("sso").get("hsa").getAsString() + "\">"
                        + "<input type=\"hidden\" name=\"memberId\" value=\"" + request.member.get("memberId").getAsString()
                        + "\"></form></body></html>"));

        api.on("GET", "optimamember/v1/SSO/BenefitFocusSSOUrl", request -> request.query.containsKey("accessCode")
                ? sso(portal(data, "enroll", request.member, "&accessCode=" + encode(request.query.get("accessCode"))))
                : MemberApi.Reply.status(400));

        api.on("GET", "optimamember/v1/Members/Plan/DocumentLinks", request -> {
            JsonArray forms = new JsonArray();
            for (JsonElement element : activePlan(data, request.member).getAsJsonArray("forms")) {
                JsonObject form = element.getAsJsonObject();
                JsonObject listed = new JsonObject();
                listed.add("name", form.get("name"));
                listed.addProperty("link", form.has("pdf")
                        ? "http://127.0.0.1:" + MemberApi.PORT + "/forms/" + form.get("pdf").getAsString() + ".pdf"
                        : form.get("link").getAsString());
                forms.add(listed);
            }
            return MemberApi.Reply.json(forms);
        });

        // the app downloads form PDFs without its session
        api.open("GET", "forms/([\\w-]+)\\.pdf", request -> {
            for (String plan : data.getAsJsonObject("planDetails").keySet()) {
                for (JsonElement form : data.getAsJsonObject("planDetails").getAsJsonObject(plan).getAsJsonArray("forms")) {
                    JsonObject found = form.getAsJsonObject();
                    if (found.has("pdf") && found.get("pdf").getAsString().equals(request.group(1))) {
                        return MemberApi.Reply.bytes(pdf(found.get("name").getAsString()), "application/pdf");
                    }
                }
            }
            return MemberApi.Reply.status(404);
        });

        api.on("GET", "optimamember/v1/Knowledge/GetTopFaq", request -> {
            List<JsonObject> faqs = faqs(data, "");
            faqs.sort((a, b) -> b.get("ratingint").getAsInt() - a.get("ratingint").getAsInt());
            return faqPage(faqs, 1, Integer.parseInt(request.query.getOrDefault("limit", "10")));
        });

        api.on("GET", "optimamember/v1/Knowledge/GetAllFaq", request -> faqPage(
                faqs(data, request.query.getOrDefault("keyword", "")),
                Integer.parseInt(request.query.getOrDefault("start", "1")),
                Integer.parseInt(request.query.getOrDefault("limit", "10"))));
    }

    private static JsonObject read(String name) {
        return JsonParser.parseReader(new InputStreamReader(MemberApi.resource(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonArray plans(JsonObject data, JsonObject member) {
        return data.getAsJsonObject("plans").getAsJsonArray(member.get("mId").getAsString());
    }

    /** The subscriber's plan as the plan list shows it, the one marked isDefault. */
    private static JsonObject activeListing(JsonObject data, JsonObject member) {
        for (JsonElement plan : plans(data, member)) {
            if (plan.getAsJsonObject().get("isDefault").getAsBoolean()) {
                return plan.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no active plan for " + member.get("mId"));
    }

    private static JsonObject activePlan(JsonObject data, JsonObject member) {
        return data.getAsJsonObject("planDetails").getAsJsonObject(activeListing(data, member).get("planID").getAsString());
    }

    /** The member and family limits of an accumulator of a plan, in one network. */
    private static JsonObject limits(JsonObject plan, JsonElement accumulator, JsonElement network) {
        return plan.getAsJsonObject("limits").getAsJsonObject(accumulator.getAsJsonObject().get("limit").getAsString())
                .getAsJsonObject(network.getAsString());
    }

    private static List<JsonObject> family(JsonObject member) {
        List<JsonObject> family = new ArrayList<>();
        family.add(member);
        for (JsonElement dependent : member.getAsJsonArray("dependents")) {
            family.add(dependent.getAsJsonObject());
        }
        return family;
    }

    private static String name(JsonObject person) {
        return person.get("firstName").getAsString() + " " + person.get("lastName").getAsString();
    }

    /**
     * What a member has paid this plan year toward an accumulator of the active plan: the claim amounts it
     * counts, over the claims made under the plan that members.json names, which all count in one network.
     */
    private static double spent(JsonObject data, JsonObject claims, JsonObject subscriber, JsonObject person,
                                JsonObject accumulator, String network) {
        String mId = person.get("mId").getAsString();
        if (!network.equals(data.get("claimsNetwork").getAsString()) || !claims.has(mId)
                || !activeListing(data, subscriber).get("planID").equals(subscriber.get("planId"))) {
            return 0;
        }
        double total = 0;
        for (JsonElement element : claims.getAsJsonArray(mId)) {
            JsonObject claim = element.getAsJsonObject();
            if (claim.get("yearsBack").getAsInt() == 0) {
                for (JsonElement amount : accumulator.getAsJsonArray("claimAmounts")) {
                    total += claim.get(amount.getAsString()).getAsDouble();
                }
            }
        }
        return total;
    }

    private static JsonObject card(JsonObject accumulator, String network, String name, double spent, JsonElement limit) {
        JsonObject card = new JsonObject();
        card.add("benefitDescription", accumulator.get("benefitDescription"));
        card.addProperty("networkType", network);
        card.add("member", amounts(name, spent, limit));
        return card;
    }

    /** Amounts as $1,250.00; a plan without a family limit gives empty family amounts. */
    private static JsonObject amounts(String name, double spent, JsonElement limit) {
        JsonObject amounts = new JsonObject();
        amounts.addProperty("name", name);
        amounts.addProperty("amount", limit.isJsonNull() ? "" : String.format(Locale.US, "$%,.2f", spent));
        amounts.addProperty("limit", limit.isJsonNull() ? "" : String.format(Locale.US, "$%,.2f", limit.getAsDouble()));
        return amounts;
    }

    private static String detailsDate(String isoDate) {
        return LocalDateTime.parse(isoDate).format(DETAILS_DATE);
    }

    private static JsonObject document(JsonObject data, String type) {
        return data.getAsJsonObject("documents").getAsJsonObject(type);
    }

    /** A plan document of the active plan, or null when the plan has none of that type. */
    private static byte[] planDocument(JsonObject data, JsonObject member, String type) throws IOException {
        if (!activePlan(data, member).getAsJsonArray("documents").contains(new JsonPrimitive(type))) {
            return null;
        }
        return pdf(document(data, type).get("title").getAsString(), activeListing(data, member).get("planName").getAsString(),
                "Member: " + name(member) + " (" + member.get("memberId").getAsString() + ")");
    }

    private static byte[] pdf(String title, String... lines) throws IOException {
        return MemberApi.pdf(PDRectangle.LETTER, 12, title, Arrays.asList(lines));
    }

    private static List<JsonObject> authorizations(JsonObject data, JsonObject person) {
        List<JsonObject> list = new ArrayList<>();
        String mId = person.get("mId").getAsString();
        if (data.getAsJsonObject("authorizations").has(mId)) {
            for (JsonElement element : data.getAsJsonObject("authorizations").getAsJsonArray(mId)) {
                JsonObject authorization = element.getAsJsonObject().deepCopy();
                authorization.addProperty("isSEP", false);
                authorization.addProperty("mId", mId);
                authorization.addProperty("memberFullName", name(person));
                list.add(authorization);
            }
        }
        return list;
    }

    private static String portal(JsonObject data, String portal, JsonObject member, String more) {
        return data.getAsJsonObject("sso").get(portal).getAsString() + "?memberId=" + encode(member.get("memberId").getAsString()) + more;
    }

    private static MemberApi.Reply sso(String url) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ssoUrl", url);
        return MemberApi.Reply.json(answer);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The FAQs whose text holds the keyword, any case; all of them for an empty keyword. */
    private static List<JsonObject> faqs(JsonObject data, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray faqs = data.getAsJsonArray("faqs");
        for (int i = 0; i < faqs.size(); i++) {
            JsonObject faq = faqs.get(i).getAsJsonObject().deepCopy();
            faq.addProperty("p_id", i + 1);
            String text = (faq.get("summary").getAsString() + " " + faq.get("question").getAsString() + " "
                    + faq.get("answer").getAsString() + " " + faq.get("keyword").getAsString()).toLowerCase(Locale.US);
            if (text.contains(keyword.toLowerCase(Locale.US))) {
                found.add(faq);
            }
        }
        return found;
    }

    /** Page number page (from 1) of limit FAQs; 204 when there is none. */
    private static MemberApi.Reply faqPage(List<JsonObject> faqs, int page, int limit) {
        int from = (page - 1) * limit;
        if (from >= faqs.size()) {
            return MemberApi.Reply.status(204);
        }
        JsonArray answer = new JsonArray();
        for (JsonObject faq : faqs.subList(from, Math.min(from + limit, faqs.size()))) {
            faq.addProperty("lastPage", from + limit >= faqs.size());
            faq.addProperty("totalCount", faqs.size());
            answer.add(faq);
        }
        return MemberApi.Reply.json(answer);
    }
}
