// Stand-in servers (outside code): the phone sign-in/billing service (SendVCode, VerifyWithLogin); unpaid unless a test allows a user.
package standin;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SendVCode "texts" a 5-digit code to the number (a test reads it with {@link #lastCode}).
 * VerifyWithLogin answers {"UserID": null} unless the number was allowed by {@link #allowUser}
 * and the code is the one last sent to it; then it answers that user id.
 */
public final class SignInService {
    private final Map<String, String> paidUsers = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    SignInService() {
    }

    /** Makes the service treat this number as a paying user with this id. Only tests call it. */
    public void allowUser(String mobile, String userId) {
        if (mobile == null || userId == null) throw new IllegalArgumentException("mobile and userId are needed");
        paidUsers.put(mobile, userId);
    }

    /** The code the service last sent to this number, or null. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Forgets allowed users and sent codes. */
    public void reset() {
        paidUsers.clear();
        codes.clear();
    }

    /** /api/Account/SendVCode?mobile=..., /api/Account/VerifyWithLogin?mobile=...&vcode=... */
    Response handle(Request r) {
        List<String> seg = r.segments();
        String call = seg.size() == 3 ? seg.get(2) : "";
        Map<String, String> p = r.params();
        String mobile = p.getOrDefault("mobile", "");
        if (!r.method.equals("GET") && !r.method.equals("POST")) {
            return Response.apiMethodNotAllowed(r);
        }
        if (call.equalsIgnoreCase("SendVCode")) {
            if (!mobile.matches("09[0-9]{9}")) {
                return Response.json(400, Map.of("Message", "The mobile number is not valid."));
            }
            String code = String.format("%05d", random.nextInt(100000));
            codes.put(mobile, code);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("Sent", true);
            out.put("Mobile", mobile);
            return Response.json(200, out);
        }
        if (call.equalsIgnoreCase("VerifyWithLogin")) {
            String sent = codes.get(mobile);
            boolean codeOk = sent != null && sent.equals(p.get("vcode"));
            String userId = codeOk ? paidUsers.get(mobile) : null;
            if (userId != null) codes.remove(mobile);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("UserID", userId);
            out.put("Mobile", mobile);
            return Response.json(200, out);
        }
        return Response.apiNotFound(r);
    }
}
