package com.milevo.toastcambiz.clip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A shared-user entry of the shop share lists, as ShopShareActivity and ShopSetting5Activity build it. */
public class ClipEntryTest {

    private static ClipEntry share(boolean shareStatus) {
        return new ClipEntry("shop", "SH1", "S100", "", 0L, "mina@example.com", 0L, false, "Mina", shareStatus);
    }

    @Test
    public void selectedIsTheConstructorsArgument() {
        assertFalse(share(false).isSelected());
        assertTrue(share(true).isSelected());
    }
}
