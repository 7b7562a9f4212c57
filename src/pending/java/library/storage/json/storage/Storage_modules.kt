package library.storage.json.storage

import codec.JsonCodec
import codec.JsonDecoder
import codec.JsonEncoder
import codec.JsonParser
import codec.JsonSerializer
import data.ConsumptionDataMapper
import data.ConsumptionWithReasonDataMapper
import data.IntakeMapper
import data.IntakeScheduleMapper
import data.ScheduleMapper
import data.ScheduledIntakeEventMapper
import data.StorageIndex
import data.StorageMigrator
import data.StorageReader
import data.StorageSource
import data.StorageSync
import org.koin.dsl.module

/**
 * Every binding is a factory, so each injection builds a new instance and no state is shared.
 * Declaration order does not matter because get() resolves only when an instance is created.
 */
val mapper = module {

	factory<JsonDecoder> {
		JsonDecoder()
	}

	factory<ScheduleMapper> {
		ScheduleMapper()
	}

	factory<IntakeMapper> {
		IntakeMapper()
	}

	factory<StorageReader> {
		StorageReader()
	}

	factory<IntakeScheduleMapper> {
		// Each IntakeScheduleMapper receives its own new ScheduleMapper and IntakeMapper from this
		// module.
		IntakeScheduleMapper(
			scheduleMapper = get(),
			intakeMapper = get()
		)
	}

	factory<ScheduledIntakeEventMapper> {
		ScheduledIntakeEventMapper(
			get()
		)
	}

	factory<StorageSync> {
		StorageSync(get())
	}

	factory<StorageSource> {
		StorageSource()
	}

	factory<JsonCodec> {
		JsonCodec()
	}

	factory<JsonParser> {
		JsonParser()
	}

	factory<StorageIndex> {
		StorageIndex()
	}

	factory<StorageMigrator> {
		StorageMigrator()
	}

	factory<ConsumptionDataMapper> {
		ConsumptionDataMapper()
	}

	factory<JsonEncoder> {
		JsonEncoder()
	}

	factory<JsonSerializer> {
		JsonSerializer()
	}

	factory<ConsumptionWithReasonDataMapper> {
		ConsumptionWithReasonDataMapper()
	}
}
