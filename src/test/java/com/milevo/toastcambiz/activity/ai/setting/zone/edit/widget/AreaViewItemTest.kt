package com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The AI zone polygon editor: points in per-mille of the frame, on a 1000 x 1000 px view with a 20 px hit size. */
class AreaViewItemTest {
    private fun item(vararg points: Int) = AreaView.Item("#ff0000", null).apply { points.toList().chunked(2).forEach { addPoint(it[0], it[1], 1000, 1000, 20f) } }

    @Test
    fun aTapOnTheFirstPointClosesTheShapeFromThreePointsOn() {
        val two = item(100, 100, 500, 100)
        assertTrue(two.addPoint(105, 105, 1000, 1000, 20f)) // with two points the tap is a third point
        assertFalse(two.endOfEdit)
        val three = item(100, 100, 500, 100, 500, 500)
        assertFalse(three.addPoint(105, 105, 1000, 1000, 20f))
        assertTrue(three.endOfEdit)
        assertEquals(6, three.data.size)
    }

    @Test
    fun theSixteenthPointFinishesTheShape() {
        val zone = item(*IntArray(30) { if (it % 2 == 0) it * 30 else 900 })
        assertFalse(zone.endOfEdit)
        assertFalse(zone.addPoint(990, 10, 1000, 1000, 20f))
        assertTrue(zone.endOfEdit)
    }

    @Test
    fun hitTestDragAndMove() {
        val square = item(100, 100, 500, 100, 500, 500, 100, 500)
        assertTrue(square.hitTest(300, 300))
        assertFalse(square.hitTest(600, 300))
        square.invalidateSelectedPosition(505, 495, 1000, 1000, 20f)
        square.setSelectedPositionData(1200, -5) // dragged out of the frame: clamped
        assertEquals(listOf(1000, 0), square.data.subList(4, 6))
        square.move(10, -10)
        assertEquals(listOf(110, 90), square.data.subList(0, 2))
    }
}
