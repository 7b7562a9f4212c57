/*
 * Links an intake to a schedule in one of two forms. The pre-intake form adds a reminder hour and
 * minute, and the direct form has no reminder. Each form overrides equals and hashCode to compare
 * all of its constructor fields, so equality matches the default data class behaviour. Equality
 * also depends on IntakeEntity and ScheduleEntity equality.
 */
package library.data.entity.intake

sealed class IntakeScheduleEntity {
    data class PreIntakeScheduleEntity(
          val intake: IntakeEntity,
          val schedule: ScheduleEntity,
          val reminderHour: Int,
          val reminderMinute: Int
    )  : IntakeScheduleEntity() {
          /**
           * Two pre-intake schedules are equal only when intake, schedule, reminder hour and
           * reminder minute all match.
           */
          override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is PreIntakeScheduleEntity) return false

              if (intake != other.intake) return false
              if (schedule != other.schedule) return false
              if (reminderHour != other.reminderHour) return false
              if (reminderMinute != other.reminderMinute) return false

              return true
          }
          override fun hashCode(): Int {
              var result = intake.hashCode()
              result = 31 * result + schedule.hashCode()
              // Int fields are folded in directly as their own hash values.
              result = 31 * result + reminderHour
              result = 31 * result + reminderMinute
              return result
          }
      }
     data class DirectIntakeScheduleEntity(
         val intake: IntakeEntity,
         val schedule: ScheduleEntity
     ) : IntakeScheduleEntity() {
         /**
          * Compares intake and schedule only, because the direct form has no reminder fields.
          */
         override fun equals(other: Any?): Boolean {
             if (this === other) return true
             if (other !is DirectIntakeScheduleEntity) return false

             if (intake != other.intake) return false
             if (schedule != other.schedule) return false

             return true
         }

         override fun hashCode(): Int {
             var result = intake.hashCode()
             result = 31 * result + schedule.hashCode()
             return result
         }
     }
}
