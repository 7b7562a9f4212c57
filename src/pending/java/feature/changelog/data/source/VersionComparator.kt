package feature.changelog.data.source

import feature.changelog.domain.entities.VersionEntity

class VersionComparator : Comparator<VersionEntity> {

    override fun compare(o1: VersionEntity, o2: VersionEntity): Int {
        // The arguments are swapped, so higher versions sort before lower ones.
        return compareValues(o2.version, o1.version) // Reversed sort: Highest version on top!
    }

}
