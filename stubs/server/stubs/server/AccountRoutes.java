/*
 * Stand-in for the service's account pages and account API, as routes of StandInServer: the portal's
 * account page (WebViewActivity: app/account?go_view=N), which asks the signed-in user's password
 * and, when right, sends the WebView on to toastcambiz://account; and the account delete
 * (AccountService.deleteCurrentUser: DELETE json/biz/v2/users/me), which removes the user and ends
 * its sessions and tokens.
 */
package stubs.server;

import static stubs.server.SignInRoutes.html;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Req;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", "app/account", (store, req) -> page(req, null));
        server.route("POST", "app/account", (store, req) -> {
            ObjectNode user = store.find("users", store.sessions.get(req.cookies.get(CloudRoutes.SESSION)));
            if (user == null || !user.path("password").asText().equals(req.param("password"))) {
                return page(req, "The password is incorrect.");
            }
            return Reply.redirect("toastcambiz://account?go_view=" + req.param("go_view"));
        });
        server.route("DELETE", CloudRoutes.API + "v2/users/me", (store, req) -> {
            String userId = store.sessions.get(req.cookies.get(CloudRoutes.SESSION));
            store.remove("users", userId);
            store.sessions.values().removeIf(userId::equals);
            store.tokens.values().removeIf(userId::equals);
            return Reply.json(CloudRoutes.ok());
        });
    }

    private static Reply page(Req req, String error) {
        String view = html(String.valueOf(req.param("go_view")));
        return Reply.text("text/html;charset=UTF-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Account</title></head><body>\n"
                + "<h1>Confirm your password</h1>\n" + (error == null ? "" : "<p id=\"error\">" + html(error) + "</p>\n")
                + "<form method=\"post\" action=\"/app/account\">\n<input type=\"hidden\" name=\"go_view\" value=\"" + view + "\">\n"
                + "<input type=\"password\" name=\"password\">\n<button type=\"submit\">Confirm</button>\n</form>\n</body></html>\n");
    }
}
