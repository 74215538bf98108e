/*
 * Checks single parts of the app under Robolectric with native graphics, so spans really draw into
 * bitmaps whose pixels can be read. The span tests share two helpers: draw renders one glyph
 * through a ReplacementSpan onto a white bitmap, and inked lists every non-white pixel with its
 * coordinates, so colour order across x or y can be compared. Other tests cover a custom view's
 * inflated detail, a state selector drawable, an object pool's in-pool flag, two id tables
 * compared through reflection, and a view holder that keeps its binding.
 */
package com.renretix.bashfu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.IdsDefault
import app.ids.IdsExtended
import app.ui.widget.api.IdTable
import com.renretix.bashfu.view.GuShiView
import com.telsaria.disdai.fragment.BaseBindingAdapter
import drawable.state.SelectorDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import text.span.AbstractSpan
import text.span.GradientSpan
import text.span.OutlineSpan
import text.span.SpanGroup
import util.pool.PoolState
import util.pool.Pools
import kotlin.math.abs

/**
 * NATIVE mode is what makes Canvas put real pixels into a Bitmap; without it the span assertions
 * would find no ink.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun guShiViewAddsItsDetail() {
        val view = GuShiView(context, null)
        // The view is built in code rather than inflated, so nothing calls the protected
        // onFinishInflate; reflection invokes it before the child is read.
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        val detail = view.getChildAt(0)
        assertTrue(detail.findViewById<ImageView>(R.id.ic_exit) != null && detail.findViewById<TextView>(R.id.tv_title) != null)
        assertTrue(detail.findViewById<TextView>(R.id.tv_content) != null)
    }

    /** Draws "■" with the span on white and gives the colours of its left and right (or top and bottom) ink. */
    private fun draw(span: android.text.style.ReplacementSpan, paint: Paint = Paint().apply { textSize = 80f }, top: Int = 0): Bitmap {
        // The bitmap is 200 wide and top + 120 tall, so with top = 120 the glyph lands in the
        // lower half, as on a second text line, shifted 120 pixels down from the first draw.
        val bitmap = Bitmap.createBitmap(200, top + 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // getSize runs before draw, in the order a text layout uses, so any measuring the span
        // does comes first.
        span.getSize(paint, "■", 0, 1, null)
        // Text starts at x = 10, and the line is framed by top, baseline top + 90 and bottom top +
        // 120.
        span.draw(Canvas(bitmap), "■", 0, 1, 10f, top, top + 90, top + 120, paint)
        return bitmap
    }

    /**
     * Each entry is (x, y, colour), taken column by column; the default 200 × 120 bitmap gives
     * 24,000 pixels to filter.
     */
    private fun Bitmap.inked() = (0 until width).flatMap { x -> (0 until height).map { y -> Triple(x, y, getPixel(x, y)) } }
        .filter { it.third != Color.WHITE }

    @Test
    fun spansDrawOutlineAndGradients() {
        val outline = OutlineSpan().apply { color = Color.RED; strokeWidth = 3 }
        val paint = Paint().apply { textSize = 80f; alpha = 100 }
        val inked = draw(outline, paint).inked()
        // Every inked pixel must be redder than blue, so only the red stroke blended onto white
        // was drawn.
        assertTrue(inked.isNotEmpty() && inked.all { Color.red(it.third) > Color.blue(it.third) })
        // The shared paint must come back with its alpha of 100 and FILL style, so the span leaves
        // no changes on it after drawing.
        assertEquals(100 to Paint.Style.FILL, paint.alpha to paint.style)

        val across = draw(GradientSpan().apply { colors = intArrayOf(Color.RED, Color.BLUE) }).inked()
        // The leftmost ink must be redder than the rightmost, so the gradient runs from red to
        // blue across x.
        assertTrue(Color.red(across.minBy { it.first }.third) > Color.red(across.maxBy { it.first }.third))
        // With mode = 1 the topmost ink must be less blue than the bottom ink, so the gradient
        // runs downward.
        val down = draw(GradientSpan().apply { mode = 1; colors = intArrayOf(Color.RED, Color.BLUE) }).inked()
        assertTrue(Color.blue(down.minBy { it.second }.third) < Color.blue(down.maxBy { it.second }.third))
        // On a lower line the vertical gradient starts at that line's top, as on the first.
        val lower = draw(GradientSpan().apply { mode = 1; colors = intArrayOf(Color.RED, Color.BLUE) }, top = 120)
        // Each pixel of the first draw is compared with the pixel 120 lower in the second, within
        // 2 for rounding, so the gradient must start at the line's top and not at the canvas
        // origin.
        assertTrue(down.all { abs(Color.blue(it.third) - Color.blue(lower.getPixel(it.first, it.second + 120))) <= 2 })
        // After a gradient on the same paint, the outline still strokes in its own colour.
        val blue = intArrayOf(Color.BLUE, Color.BLUE)
        // The group draws the blue gradient first and then the outline over the same paint; a
        // single red-leaning pixel shows the stroke kept its own colour.
        val over = draw(SpanGroup(GradientSpan().apply { colors = blue }, OutlineSpan().apply { color = Color.RED; strokeWidth = 6 })).inked()
        assertTrue(over.any { Color.red(it.third) > Color.blue(it.third) })
    }

    @Test
    fun spanGroupDrawsInOrderAndReportsTheWidest() {
        val order = mutableListOf<Int>()
        // Each fake span reports a fixed width and records its id when drawn.
        fun span(id: Int, width: Int) = object : AbstractSpan() {
            override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width
            override fun drawContent(canvas: Canvas, paint: Paint, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int) {
                // Every child must receive the paint at full alpha.
                assertEquals(255, paint.alpha)
                order += id
            }
        }
        val group = SpanGroup(span(1, 40), span(2, 55), span(3, 10))
        // Widths 40, 55 and 10 give 55: the group reports the widest child, not the sum of 105.
        assertEquals(55, group.getSize(Paint(), "ab", 0, 2, null))
        group.draw(Canvas(), "ab", 0, 2, 0f, 0, 10, 20, Paint())
        // Children draw in the order they were passed to the group.
        assertEquals(listOf(1, 2, 3), order)
    }

    @Test
    fun selectorGivesEachStateItsDrawable() {
        val pressed = ColorDrawable(Color.RED)
        val empty = ColorDrawable(Color.WHITE)
        val selector = SelectorDrawable().apply { addPressedState(pressed); addEmptyState(empty) }
        selector.state = intArrayOf(android.R.attr.state_pressed)
        // With state_pressed set the pressed drawable is current, and an empty state falls back to
        // the one from addEmptyState.
        assertSame(pressed, selector.current)
        selector.state = intArrayOf()
        assertSame(empty, selector.current)
        // The map keyed by PRESSED_STATE must hold the very instance that was added.
        assertSame(pressed, selector.drawablesByState[SelectorDrawable.PRESSED_STATE])
    }

    /**
     * Carries only a PoolableState, so the pool has somewhere to record whether the item is
     * pooled.
     */
    class Item : Pools.Poolable {
        private val state = PoolState.PoolableState()
        override fun getState() = state
    }

    @Test
    fun poolNeverEmptyAndMarksItsObjects() {
        val pool = Pools.obtain(1) { Item() }
        // A fresh pool must still hand out an item, made by the lambda passed to obtain.
        val item = pool.acquire()!!
        assertFalse((item.state as PoolState.PoolableState).inPool)
        assertTrue(pool.release(item))
        assertTrue((item.state as PoolState.PoolableState).inPool)
        // A released item comes back on the next acquire, and its flag is cleared again.
        assertSame(item, pool.acquire())
        assertFalse((item.state as PoolState.PoolableState).inPool)
        // With the only pooled item already taken, acquire still returns an object, and it is a
        // different one.
        assertNotSame(item, pool.acquire())
    }

    @Test
    fun idTablesAnswerThroughIdTable() {
        // Maps each method name on the IdTable interface to the Int it returns for the given
        // table; the cast assumes every method takes no arguments and returns an Int.
        val numbers = { table: IdTable -> IdTable::class.java.methods.associate { it.name to it.invoke(table) as Int } }
        val default = numbers(IdsDefault())
        // The default table's values are exactly the numbers 0 through 41, with no others.
        assertEquals((0..41).toSet(), default.values.toSet())
        val extended = numbers(IdsExtended())
        // Only ndvTitle and postedButton differ between the two tables; every other name maps to
        // the same number.
        assertEquals(setOf("ndvTitle", "postedButton"), default.keys.filter { default[it] != extended[it] }.toSet())
    }

    @Test
    fun bindViewHolderKeepsItsBinding() {
        val view = TextView(context).apply { id = R.id.tv_title }
        val holder = BaseBindingAdapter.BaseBindViewHolder("binding", view)
        // getView must return the holder's own view when the id is on that view itself.
        assertSame(view, holder.getView<TextView>(R.id.tv_title))
        assertEquals("binding", holder.binding)
    }
}
