/*
 * Stand-in routes for a camera's cloud plan (com.milevo.toastcambiz.activity.setting.cloud): how
 * long its recordings are kept (only where a test paid for cloud recording), and the removal of
 * its recordings up to now.
 */
package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.server.StandInServer.Reply;

final class CloudPlanRoutes {
    private CloudPlanRoutes() {}

    static void register(StandInServer server) {
        server.route("GET", CloudRoutes.API + "cameras/{id}/saveEndDateInfo", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            if (camera == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            ObjectNode view = CloudRoutes.camera(store, camera);
            if (!view.has("saveEndDate")) return Reply.json(CloudRoutes.ok());
            return Reply.json(CloudRoutes.ok().put("saveEndDate", view.path("saveEndDate").asLong()).put("productPaymentType", "monthly")
                    .put("saveEndDateText", new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(view.path("saveEndDate").asLong()))));
        });
        server.route("PUT", CloudRoutes.API + "cameras/{id}/aging", (store, req) -> {
            ObjectNode camera = store.find("cameras", req.param("id"));
            if (camera == null) return Reply.json(CloudRoutes.fail("NOT_FOUND"));
            camera.put("lastAgingDate", System.currentTimeMillis());
            return Reply.json(CloudRoutes.ok().put("lastAgingDate", camera.path("lastAgingDate").asLong()));
        });
    }
}
