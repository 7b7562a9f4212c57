package feature.statistics.util

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import feature.statistics.MoodColorRes
import feature.statistics.StatisticsColorIds
import feature.statistics.StatisticsIdResources
import feature.statistics.mood.ChartHelper
import library.core.util.getThemeColor

/**
 * Six colours in a fixed order. The first is resolved through getThemeColor, the rest through
 * ChartHelper.
 */
fun getDiagramColors(ctx: Context): List<Int> = listOf(
    ctx.getThemeColor(StatisticsColorIds.colorA),
    ChartHelper.getThemeColor(ctx, MoodColorRes.colorB),
    ChartHelper.getThemeColor(ctx, MoodColorRes.colorC),
    ChartHelper.getThemeColor(ctx, MoodColorRes.colorD),
    ChartHelper.getThemeColor(ctx, MoodColorRes.colorE),
    ChartHelper.getThemeColor(ctx, MoodColorRes.colorF)
)

/**
 * Uses a different font resource from the one setupChart loads.
 */
fun getDiagramFont(ctx: Context) =
    ResourcesCompat.getFont(ctx, StatisticsIdResources.FiraMediumId)
