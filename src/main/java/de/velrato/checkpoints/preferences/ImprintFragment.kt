/*
 * Shows the imprint screen. The fragment inflates a data-bound layout, makes its toolbar the
 * action bar and gives an ImprintInfoListController to the layout's scroll container. It then
 * feeds that controller six ImprintInfo entries built from string resources. The controller sends
 * taps on the contact, social and logo rows back to this fragment's click methods. Those methods
 * open a link through openLinkInCustomTab, start an email chooser, or open a social app and fall
 * back to its website.
 */
package de.velrato.checkpoints.preferences

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.velrato.checkpoints.R
import de.velrato.checkpoints.databinding.FragmentImprintBinding
import library.core.util.openLinkInCustomTab

class ImprintFragment : Fragment() {
    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentImprintBinding
    /**
     * Set in bindListController. initImprintInfoList reads it, so bindListController must run
     * first.
     */
    private lateinit var listController: ImprintInfoListController

    private fun bindListController(){
        // The five method references match the controller's constructor parameters by position, so
        // swapping two would send a tap to the wrong handler.
        listController = ImprintInfoListController(
            this::onWebsiteClicked,
            this::onEmailClicked,
            this::onFacebookClicked,
            this::onInstagramClicked,
            this::onLogoClicked
        )
        binding.scrollContainer.setController(listController)
    }

    /**
     * The order of the listOf below is the order the rows appear between the contact block and the
     * footer. Only the telemedia entry has a title; the others pass null.
     */
    private fun initImprintInfoList(){
        val imprintInfoTelemedia = ImprintInfo(
            header = getString(R.string.app_imprint_telemedia_header),
            title = getString(R.string.app_imprint_telemedia_title),
            info = getString(R.string.app_imprint_telemedia_info)
        )
        val imprintRepresentation = ImprintInfo(
            header = getString(R.string.app_imprint_representation_header),
            title = null,
            info = getString(R.string.app_imprint_representation_info)
        )
        val imprintContact = ImprintInfo(
            header = getString(R.string.app_imprint_contact_header),
            title = null,
            info = getString(R.string.app_imprint_contact_info)
        )
        val imprintTaxNumber = ImprintInfo(
            header = getString(R.string.app_imprint_tax_number_header),
            title = null,
            info = getString(R.string.app_imprint_tax_number_info)
        )
        val imprintInfoRegulator = ImprintInfo(
            header = getString(R.string.app_imprint_regulator_header),
            title = null,
            info = getString(R.string.app_imprint_regulato_info)
        )
        val imprintInfoContent = ImprintInfo(
            header = getString(R.string.app_imprint_content_header),
            title = null,
            info = getString(R.string.app_imprint_content_info)
        )
        listController.setData(listOf(
            imprintInfoTelemedia,
            imprintRepresentation,
            imprintContact,
            imprintTaxNumber,
            imprintInfoRegulator,
            imprintInfoContent
        ))
    }

    /**
     * Each cast throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.preference_imprint_title)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // Lets the fragment receive options-menu callbacks from the host activity.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imprint, container, false)
        // Ties the layout's data bindings to the view's lifecycle rather than the fragment's, so
        // they stop observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun onEmailClicked(){
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle that scheme. The
        // address, subject and chooser title all come from string resources.
        val email = Intent(Intent.ACTION_SENDTO);
        email.type = "text/html"
        email.data = Uri.parse(
            "mailto:" + requireContext().getString(R.string.app_imprint_email_address)
        );
        email.putExtra(
            Intent.EXTRA_SUBJECT,
            requireContext().getString(R.string.app_imprint_email_subject)
        );
        startActivity(
            Intent.createChooser(
                email, requireContext().getString(R.string.app_imprint_email_chooser_title)
            )
        );
    }

    fun onFacebookClicked(){
        var facebookIntent = Intent(Intent.ACTION_VIEW)
        val packageManager = requireContext().packageManager
        val facebookUrl = getString(R.string.app_imprint_facebook_profile_id)

        // Prefer the Facebook app when installed, otherwise fall back to the website
        try {
            if (packageManager.getPackageInfo("com.facebook.katana", 0) != null) {
                facebookIntent.data = Uri.parse("fb://profile/$facebookUrl")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            facebookIntent.data = Uri.parse("https://www.facebook.com/$facebookUrl")
        }

        // If no activity can handle the chosen URI, a fresh intent tries again with the web URL.
        try {
            startActivity(facebookIntent)
        } catch (e: ActivityNotFoundException) {
            facebookIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.facebook.com/$facebookUrl")
            }
            startActivity(facebookIntent)
        }

    }

    fun onInstagramClicked(){
        var instagramIntent = Intent(Intent.ACTION_VIEW)
        val packageManager = requireContext().packageManager
        val instagramAccountInfo = getString(R.string.app_imprint_instagram_username)

        // Prefer the Instagram app when installed, otherwise fall back to the website
        try {
            // When the app is installed, the intent is tied to its package with setPackage. For
            // that reason the fallback below builds a new intent: reusing this one would target
            // the same missing handler again.
            if (packageManager.getPackageInfo("com.instagram.android", 0) != null) {
                instagramIntent.data = Uri.parse("http://instagram.com/_u/$instagramAccountInfo")
                instagramIntent.setPackage("com.instagram.android")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            instagramIntent.data = Uri.parse("https://www.instagram.com/$instagramAccountInfo")
        }

        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            instagramIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.instagram.com/$instagramAccountInfo")
            }
            startActivity(instagramIntent)
        }
    }

    /**
     * Like onWebsiteClicked, it passes a URL from resources to openLinkInCustomTab.
     */
    fun onLogoClicked(){
        val logoUrl = getString(R.string.app_imprint_curamatik_url)
        openLinkInCustomTab(logoUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        // Must come before initImprintInfoList, which calls setData on the lateinit controller and
        // would otherwise throw UninitializedPropertyAccessException. Both calls rely on the
        // binding set in onCreateView.
        bindListController()
        initImprintInfoList()
        super.onViewCreated(view, savedInstanceState)
    }

    fun onWebsiteClicked(){
        val uniUrl = getString(R.string.app_imprint_website_url)
        openLinkInCustomTab(uniUrl)
    }
}
