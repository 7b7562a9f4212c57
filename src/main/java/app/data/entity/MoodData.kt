package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import library.data.entity.mood.MoodValueScale
import org.threeten.bp.LocalDateTime

/**
 * moodValue is stored as its 0–3 score. Pass id 0 so Room assigns one.
 */
@Entity(tableName = "moods")
@TypeConverters(LocalDateTimeConverter::class, MoodValueScaleConverter::class)
data class MoodData(
        @ColumnInfo(name = "mood_id")
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val moodValue: MoodValueScale,
        val entryDate: LocalDateTime
)
