/*
 * Stand-in for the service's own web account pages on webDomain (com.milevo.toastcamui.auth.AuthFragment),
 * as routes of StandInServer: the login page, whose answer hands the access token to the app through
 * the JS bridge (TCB2BInterface.functionLogin), and the password check, which sends the WebView on to
 * the nextUrl the app gave (tc://valid-password) when the signed-in user's password is right.
 */
package stubs.server;

import static stubs.server.SignInRoutes.html;

import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

final class AuthJobRoutes {
    private AuthJobRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", "login", (store, req) -> page("/login", "id", null, ""));
        server.route("POST", "login", (store, req) -> {
            ObjectNode user = store.find("users", req.param("id"));
            if (user == null || !user.path("password").asText().equals(req.param("password"))) {
                return page("/login", "id", "The ID or password is incorrect.", "");
            }
            return handBack(store, user);
        });
        server.route("GET", "signup", (store, req) -> page("/signup", "id", null, ""));
        server.route("POST", "signup", (store, req) -> {
            String id = req.param("id");
            if (id == null || id.isEmpty() || String.valueOf(req.param("password")).isEmpty() || store.find("users", id) != null) {
                return page("/signup", "id", "This ID cannot be used.", "");
            }
            return handBack(store, store.add("users", Store.JSON.createObjectNode().put("id", id).put("password", req.param("password"))
                    .put("userId", id).put("maskingId", id).put("country", "jp").put("lbsAgreed", "ok").put("policyAgree", "ok")));
        });
        server.route("GET", "myInfo", (store, req) -> {
            ObjectNode user = store.find("users", store.sessions.get(req.cookies.get(CloudRoutes.SESSION)));
            return user == null ? page("/login", "id", null, "") : Reply.text("text/html;charset=UTF-8",
                    "<!DOCTYPE html>\n<html><body><p id=\"id\">" + html(user.path("id").asText()) + "</p>\n</body></html>\n");
        });
        server.route("GET", "checkpw", (store, req) -> page("/checkpw", null, null, html(String.valueOf(req.param("nextUrl")))));
        server.route("POST", "checkpw", (store, req) -> {
            ObjectNode user = store.find("users", store.sessions.get(req.cookies.get(CloudRoutes.SESSION)));
            if (user == null || !user.path("password").asText().equals(req.param("password"))) {
                return page("/checkpw", null, "The password is incorrect.", html(String.valueOf(req.param("nextUrl"))));
            }
            return Reply.redirect(req.param("nextUrl"));
        });
    }

    /** The page that hands the user's access token to the app through the JS bridge. */
    private static Reply handBack(Store store, ObjectNode user) {
        String token = store.issue(store.tokens, user.path("id").asText());
        return Reply.text("text/html;charset=UTF-8", "<!DOCTYPE html>\n<html><body><script>TCB2BInterface.functionLogin(\""
                + token + "\");</script></body></html>\n");
    }

    /** A form asking the password (and the id when idField is given), posting back to action. */
    private static Reply page(String action, String idField, String error, String nextUrl) {
        return Reply.text("text/html;charset=UTF-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n"
                + (error == null ? "" : "<p id=\"error\">" + html(error) + "</p>\n")
                + "<form method=\"post\" action=\"" + action + "\">\n<input type=\"hidden\" name=\"nextUrl\" value=\"" + nextUrl + "\">\n"
                + (idField == null ? "" : "<input type=\"text\" name=\"id\">\n")
                + "<input type=\"password\" name=\"password\">\n<button type=\"submit\">OK</button>\n</form>\n</body></html>\n");
    }
}
