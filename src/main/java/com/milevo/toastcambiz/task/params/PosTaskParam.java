/*
 * Extends NormalTaskParam, so its task type is 10 and its generic fields are available too. It
 * adds PosData, an EventSummary and shop, POS, event and group ids.
 */
package com.milevo.toastcambiz.task.params;

import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcambiz.data.PosData;

public class PosTaskParam extends NormalTaskParam {

        public PosData mPosData = null;
        public EventSummary mPosEventData = null;

        public String shopId = "";
        public String posId = "";
        public String eventTps = "";
        public String groupId = "";

    /**
     * Task type comes from NormalTaskParam's constructor; only the function type is passed on.
     */
    public PosTaskParam(int funcType) {
        super(funcType);
    }
}
