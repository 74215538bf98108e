package app.permission

import d.c.a.b.h_2

/**
 * A callback that ignores both outcomes.
 */
class EmptyCallback : h_2.b {
    override fun a() {}
    override fun b() {}
}
