package dev.pribevia.v2box.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.databinding.ActivityTaskerBinding
import unnamed.BaseActivity
import unnamed.ServerStorage

/**
 * Tasker (Locale plug-in) action editor: the switch says start or stop the service, the list picks
 * the server to start ("Selected server" keeps the current selection). Tapping a row returns the
 * choice to Tasker as the result's bundle with a short blurb; a bundle Tasker passes in is shown
 * again.
 */
class TaskerActivity : BaseActivity() {
    lateinit var binding: ActivityTaskerBinding
    private val guids = ArrayList<String>()
    private val names = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskerBinding.inflate(layoutInflater)
        setContentViewWithInsets(binding.root)

        guids.add("")
        names.add(getString(R.string.tasker_default_server))
        for (id in ServerStorage.getAllProfileIds()) {
            val profile = ServerStorage.getProfile(id as String) ?: continue
            guids.add(id)
            names.add(profile.remarks)
        }
        binding.listview.choiceMode = ListView.CHOICE_MODE_SINGLE
        binding.listview.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, names)

        val previous = intent.getBundleExtra(EXTRA_BUNDLE)
        binding.switchStartService.isChecked = previous?.getBoolean(KEY_SWITCH, true) ?: true
        val position = guids.indexOf(previous?.getString(KEY_GUID) ?: "")
        if (position >= 0) binding.listview.setItemChecked(position, true)

        binding.listview.setOnItemClickListener { _, _, which, _ -> finishWith(which) }
    }

    private fun finishWith(position: Int) {
        val start = binding.switchStartService.isChecked
        val bundle = Bundle()
        bundle.putBoolean(KEY_SWITCH, start)
        bundle.putString(KEY_GUID, guids[position])
        val blurb = if (start) getString(R.string.tasker_blurb_start, names[position]) else getString(R.string.tasker_blurb_stop)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_BUNDLE, bundle).putExtra(EXTRA_STRING_BLURB, blurb))
        finish()
    }

    companion object {
        const val REQUEST_CODE = 0
        const val EXTRA_BUNDLE = "com.twofortyfouram.locale.intent.extra.BUNDLE"
        const val EXTRA_STRING_BLURB = "com.twofortyfouram.locale.intent.extra.BLURB"
        const val KEY_SWITCH = "tasker_extra_bundle_switch"
        const val KEY_GUID = "tasker_extra_bundle_guid"
    }
}
