/*
 * An empty fragment; its onCreate only calls the base Fragment implementation.
 */
package de.velrato.checkpoints

import android.os.Bundle

import androidx.fragment.app.Fragment

class RouterFragment: Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
