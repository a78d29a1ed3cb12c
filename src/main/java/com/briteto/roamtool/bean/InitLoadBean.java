/*
 * Read-only holder for the render strategy nested in the answer; the getter returns null when the
 * strategy is missing.
 */
package com.briteto.roamtool.bean;

/**
 * Answer of api/init: how this device renders the stream.
 */
public class InitLoadBean {
    private RenderStrategyBean render_strategy;

    public RenderStrategyBean getRender_strategy() {
        return render_strategy;
    }

    public static class RenderStrategyBean {
        /** 1 surfaceViewRender, 2 surfaceViewRenderLegacy */
        private int render_type;

        /**
         * Reads 0 when the answer omits it, which matches neither listed renderer.
         */
        public int getRender_type() {
            return render_type;
        }
    }
}
