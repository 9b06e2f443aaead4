/*
 * Stand-in for the app API's (json/biz/) shared shop as its member sees it: the shop shared with
 * the signed-in account (its owner, share count and options), and the member leaving the share.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

import static stubs.server.CloudRoutes.API;
import static stubs.server.CloudRoutes.fail;
import static stubs.server.CloudRoutes.ok;

final class ShopMemberRoutes {
    private ShopMemberRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", API + "shop/shared/{id}", (store, req) -> {
            ObjectNode shop = store.find("shops", req.param("id"));
            ObjectNode share = shop == null ? null : share(store, shop.path("id").asText(), me(store, req));
            if (share == null) return Reply.json(fail("NOT_FOUND"));
            ObjectNode reply = ok().put("shopId", shop.path("id").asText()).put("shopName", shop.path("shopName").asText())
                    .put("zipCode", shop.path("zipCode").asText()).put("address1", shop.path("address1").asText()).put("address2", shop.path("address2").asText())
                    .put("sharedDate", share.path("regDate").asLong()).put("shareCount", store.where("shopShares", "shopId", shop.path("id").asText()).size())
                    .put("shareId", share.path("id").asText()).put("shareAccount", owner(store, shop));
            reply.set("shareOption", share.path("shareOptions"));
            return Reply.json(reply);
        });
        // The member leaves: the owner's list keeps the share as rejected.
        server.route("PUT", API + "shop/share/{id}/reject", (store, req) -> {
            ObjectNode share = store.find("shopShares", req.param("id"));
            if (share == null || !share.path("receiverAccount").asText().equals(me(store, req))) return Reply.json(fail("NOT_FOUND"));
            share.put("isRejected", "yes").put("shareStatus", false);
            return Reply.json(ok());
        });
    }

    /** A shop's owner: its "owner", else the seed's first account. */
    static String owner(Store store, JsonNode shop) {
        return shop.path("owner").asText(store.list("users").path(0).path("id").asText());
    }

    /** The share of a shop with an account, unless the member left it. */
    static ObjectNode share(Store store, String shopId, String account) {
        for (ObjectNode s : store.where("shopShares", "shopId", shopId)) {
            if (s.path("receiverAccount").asText().equals(account) && "no".equals(s.path("isRejected").asText())) return s;
        }
        return null;
    }

    private static String me(Store store, StandInServer.Req req) {
        return store.sessions.get(req.cookies.get(CloudRoutes.SESSION));
    }
}
