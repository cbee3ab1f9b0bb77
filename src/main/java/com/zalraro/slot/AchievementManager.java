package com.zalraro.slot;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps each achievement's progress by id in the app's preferences, so it survives a restart.
 */
public class AchievementManager {
    SharedPreferences progress;

    AchievementManager(Context context) {
        progress = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
    }

    public void incrementAchievementProgress(int id) {
        incrementAchievementProgress(id, 1);
    }

    public void incrementAchievementProgress(int id, int amount) {
        incrementAchievementProgress(id, amount, false);
    }

    /**
     * With best, the progress is the highest amount reached rather than a running total.
     */
    public synchronized void incrementAchievementProgress(int id, int amount, boolean best) {
        int old = progress.getInt("" + id, 0);
        progress.edit().putInt("" + id, best ? Math.max(old, amount) : old + amount).apply();
    }
}
