package de.velrato.checkpoints.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentProjectParticipantsBinding
import library.core.util.openLinkInCustomTab

/**
 * The [Fragment] for displaying the project members and partners.
 */
class ParticipantFragment : Fragment() {

    /**
     * The view binding to the [Fragment].
     */
    lateinit var binding: FragmentProjectParticipantsBinding

    /**
     * The list controller for the epoxy list.
     */
    private val listController = ParticipantListController {
        // Runs only when a link is clicked, so the fragment is attached by then even though the
        // controller is created with the fragment.
        openLinkInCustomTab(it)
    }

    /**
     * Bind the list controller to the [binding] view binding recycler view.
     */
    private fun bindListController() {
        binding.scrollContainer.setController(listController)
    }

    /**
     * Initializes the recycler view list with the participants information.
     * Information are fetched by the [getString] method.
     */
    private fun initParticipantList() {
        // Names are shown in this order, and each level has one link shared by all its names.
        val partners = ParticipantLevel(
                getString(R.string.participant_partner_title),
                listOf(getString(R.string.participant_partner_notdienst_berlin_ev),
                    getString(R.string.participant_partner_aid_kreuzberg),
                    getString(R.string.participant_partner_aid_neukoelln),
                    getString(R.string.participant_partner_tageswerkstatt),
                    getString(R.string.participant_partner_gesundheitszentrum_silberhoehe),
                    getString(R.string.participant_partner_arbeitsgemeinschaft_suchtmedizin),
                    getString(R.string.participant_partner_klinik_fuer_geburtshilfe),
                    getString(R.string.participant_partner_charite_berlin),
                    getString(R.string.participant_partner_curamatik)),
                getString(R.string.participant_partner_link)
        )
        val sponsors = ParticipantLevel(
                getString(R.string.participant_sponsor_title),
                listOf(getString(R.string.participant_sponsor_indivior),
                    getString(R.string.participant_sponsor_hexal),
                    getString(R.string.participant_sponsor_mvz_labor)),
                getString(R.string.participant_sponsor_link)
        )
        // Levels show in list order, partners before sponsors; setData triggers buildModels().
        listController.setData(listOf(partners, sponsors))
    }

    /**
     * Sets up the toolbar with corresponding title
     */
    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.preference_partner_sponsors_title))
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Lets this fragment take part in the options menu callbacks for the up button.
        setHasOptionsMenu(true)
    }

    /**
     * Inflates the [Fragment]'s view with the corresponding layout.
     * It sets it to the [binding] view binding and returns the view of the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_project_participants,
            container,
            false
        )
        return binding.root
    }

    /**
     * Sets up the toolbar, bind the list controller and initiates
     * the recycler view list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three steps use binding, which onCreateView() has already set.
        setupToolbar()
        bindListController()
        initParticipantList()
        super.onViewCreated(view, savedInstanceState)
    }
}
