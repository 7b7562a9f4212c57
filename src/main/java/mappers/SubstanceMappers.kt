package mappers

import app.data.entity.SubstanceData
import library.data.entity.substance.SubstanceEntity
import library.storage.json.model.JsonSubstanceData

/**
 * A bundled substance of substances.json; bundled entries are never user-entered.
 */
class JsonSerializer {
    fun mapToEntity(type: JsonSubstanceData): SubstanceEntity = SubstanceEntity(type.name)
}

/**
 * A stored substance row.
 */
class JsonEncoder {
    fun mapToEntity(type: SubstanceData): SubstanceEntity = SubstanceEntity(type.substance, type.userEntered)
}
