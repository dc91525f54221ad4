package dev.pribevia.v2box.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.databinding.ActivityBypassListBinding
import dev.pribevia.v2box.databinding.ItemRecyclerBypassListBinding
import dev.pribevia.v2box.dto.AppInfo
import dev.pribevia.v2box.dto.UrlContentRequest
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityClickListener
import unnamed.AppPrefs
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.PreferenceToggleListener
import unnamed.ServerStorage
import unnamed.UrlFetcher

/**
 * Per-app proxy: the installed apps with a switch each. The chosen package names are stored under
 * pref_per_app_proxy_set; in bypass mode they are the apps that skip the tunnel, otherwise the only
 * apps that use it. The proxy list (one package name a line) downloaded from pref_proxy_list_url
 * picks the apps that need the proxy.
 */
class PerAppProxyActivity : BaseActivity() {
    lateinit var binding: ActivityBypassListBinding
    val selected = LinkedHashSet<String>()
    var apps: List<AppInfo> = emptyList()
    private val adapter = AppsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBypassListBinding.inflate(layoutInflater)
        setContentViewWithInsets(binding.root)
        val settings = ServerStorage.getRoutingPrefsKv()
        selected.addAll(settings.getStringSet(PREF_PER_APP_PROXY_SET, null) ?: emptySet())

        binding.back.setOnClickListener(ActivityClickListener(2, this))
        binding.switchPerAppProxy.isChecked = settings.getBoolean("pref_per_app_proxy", false)
        binding.switchPerAppProxy.setOnCheckedChangeListener(PreferenceToggleListener(0))
        binding.switchBypassApps.isChecked = settings.getBoolean("pref_bypass_apps", false)
        binding.switchBypassApps.setOnCheckedChangeListener(PreferenceToggleListener(1))
        binding.toolbar.inflateMenu(R.menu.menu_bypass_list)
        binding.toolbar.setOnMenuItemClickListener {
            downloadProxyList()
            true
        }
        binding.edtSearchApp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showApps()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.pbWaiting.visibility = View.VISIBLE
        lifecycleScope.launch {
            apps = withContext(Dispatchers.IO) { loadApps() }
            showApps()
            binding.pbWaiting.visibility = View.GONE
        }
    }

    /** The installed apps, sorted by name. */
    private fun loadApps(): List<AppInfo> {
        val pm = packageManager
        val collator = Collator.getInstance()
        return pm.getInstalledPackages(PackageManager.GET_PERMISSIONS).mapNotNull { info ->
            val app = info.applicationInfo ?: return@mapNotNull null
            AppInfo(app.loadLabel(pm).toString(), info.packageName, app.loadIcon(pm), (app.flags and 1) != 0, 0)
        }.sortedWith { a, b -> collator.compare(a.appName, b.appName) }
    }

    /** Shows the apps whose name or package name holds the search text. */
    fun showApps() {
        val query = binding.edtSearchApp.text.toString().trim()
        adapter.items = apps.filter {
            query.isEmpty() || it.appName.contains(query, true) || it.packageName.contains(query, true)
        }
        adapter.notifyDataSetChanged()
    }

    fun toggle(packageName: String) {
        if (!selected.remove(packageName)) selected.add(packageName)
        ServerStorage.getRoutingPrefsKv().putStringSet(PREF_PER_APP_PROXY_SET, selected)
    }

    fun downloadProxyList() {
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            val url = AppPrefs.prefs.decodeString(PREF_PROXY_LIST_URL, PROXY_LIST_URL)
            // A failed direct download is tried once more through the app's local HTTP proxy.
            var content = UrlFetcher.fetchContent(UrlContentRequest(url, 5000))
            if (content.isNullOrEmpty()) {
                content = UrlFetcher.fetchContent(UrlContentRequest(url, 5000, AppSettings.INSTANCE.httpPort,
                    AppSettings.getSocksUsername(), AppSettings.getSocksPassword())) ?: ""
            }
            withContext(Dispatchers.Main) {
                importProxyList(content, true)
                if (content.isNotEmpty()) {
                    Toast.makeText(this@PerAppProxyActivity, R.string.toast_success, Toast.LENGTH_SHORT).show()
                }
                hideProgress()
            }
        }
    }

    /**
     * Selects the installed apps the list names (in bypass mode the ones it doesn't name); with
     * replace the earlier choice is dropped first.
     */
    fun importProxyList(content: String, replace: Boolean) {
        val listed = content.split(Regex("\\s+")).filter { it.isNotEmpty() }.toSet()
        if (listed.isEmpty()) return
        if (replace) selected.clear()
        val bypass = binding.switchBypassApps.isChecked
        apps.filter { (it.packageName in listed) != bypass }.forEach { selected.add(it.packageName) }
        ServerStorage.getRoutingPrefsKv().putStringSet(PREF_PER_APP_PROXY_SET, selected)
        adapter.notifyDataSetChanged()
    }

    inner class AppsAdapter : RecyclerView.Adapter<AppHolder>() {
        var items: List<AppInfo> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AppHolder(ItemRecyclerBypassListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AppHolder, position: Int) {
            val app = items[position]
            holder.binding.icon.setImageDrawable(app.appIcon)
            holder.binding.name.text = app.appName
            holder.binding.packageName.text = app.packageName
            holder.binding.txtSystemApp.visibility = if (app.isSystemApp) View.VISIBLE else View.GONE
            holder.binding.checkBox.isChecked = app.packageName in selected
            holder.itemView.setOnClickListener {
                toggle(app.packageName)
                holder.binding.checkBox.isChecked = app.packageName in selected
            }
        }
    }

    class AppHolder(val binding: ItemRecyclerBypassListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val PREF_PER_APP_PROXY_SET = "pref_per_app_proxy_set"
        const val PREF_PROXY_LIST_URL = "pref_proxy_list_url"
        const val PROXY_LIST_URL = "https://lists.example/androidpackagenamelist/master/proxy.txt"
    }
}
