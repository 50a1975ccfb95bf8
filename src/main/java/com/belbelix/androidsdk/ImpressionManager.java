/*
 * Counts an impression for a model once its view stays visible enough for a set delay. Models
 * already counted are kept in a set, so each one fires at most once per manager.
 */
package com.belbelix.androidsdk;

import android.graphics.Rect;
import android.view.View;

import java.util.HashSet;

public class ImpressionManager {
    private final VisibilityConditions conditions;
    /**
     * The set matches by object identity, because CustomModel does not override equals.
     */
    private final HashSet<CustomModel> visibleModels = new HashSet<>();

    ImpressionManager(VisibilityConditions conditions) {
        this.conditions = conditions;
    }

    public boolean isModelConsideredVisible(CustomModel model) {
        return visibleModels.contains(model);
    }

    void watch(CustomModel model, View view, Runnable onImpression) {
        view.postDelayed(() -> {
            Rect visible = new Rect();
            // Visibility is checked once after the delay and never retried. For example, a 200x100
            // view showing 200x50 gives 1,000,000 >= 50 x 20,000 at a 50 percent threshold. add is
            // tested last, so a model is recorded only when it passes.
            if (view.getGlobalVisibleRect(visible)
                    && 100L * visible.width() * visible.height()
                    >= conditions.minVisiblePercent * view.getWidth() * view.getHeight()
                    && visibleModels.add(model)) {
                onImpression.run();
            }
        }, conditions.minVisibleMillis);
    }
}
