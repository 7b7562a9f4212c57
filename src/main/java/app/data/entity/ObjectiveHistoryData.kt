/*
 * Records whether an objective was accomplished on a given date. The composite key of objectiveId
 * and date allows one row per objective per day, and rows follow their parent objective on delete
 * or key change.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.TypeConverters
import org.threeten.bp.LocalDate

@TypeConverters(LocalDateConverter::class)
@Entity(
	tableName = "objective_history",
	primaryKeys = ["objectiveId", "date"],
	foreignKeys = [
		ForeignKey(
			entity = ObjectiveData::class,
			parentColumns = ["objective_id"],
			childColumns = ["objectiveId"],
			onDelete = ForeignKey.CASCADE,
			onUpdate = ForeignKey.CASCADE
		)
	]
)
data class ObjectiveHistoryData(
	val objectiveId: Long,
	val date: LocalDate,
	val accomplished: Boolean
)
