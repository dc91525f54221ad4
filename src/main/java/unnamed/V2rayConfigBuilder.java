/*
 * Builds the JSON configuration that the proxy core runs, from app preferences and a resolved
 * profile context. buildConfig loads a cached template and rewrites its first inbound (port, auth,
 * sniffing), optionally clones it as an HTTP inbound, and replaces the template's first outbound
 * with outbounds for each resolved entry: single profile, dialer-proxy chain, or policy group with
 * balancer and observatories. It then layers on fragmentation, the SSH redirect, user routing
 * rules, the rabbit-mode balancer, DNS (buildDns), merged observatories, stats and outbound domain
 * pre-resolution. buildCustomConfig instead patches a user-supplied JSON string. getConfig and
 * getSpeedtestConfig are the entry points and wrap every outcome, including exceptions, in a
 * ConfigResult.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.pribevia.v2box.dto.ConfigResult;
import dev.pribevia.v2box.dto.CoreConfigContext;
import dev.pribevia.v2box.dto.V2rayConfig;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.RulesetItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.text.StringsKt;

import libv2ray.Libv2ray;

/**
 * All members are static; the only state kept between calls is the two template-text caches below,
 * which every build reads.
 */
public final class V2rayConfigBuilder {

    /**
     * Raw text of the non-tun template asset. loadTemplate fills it after the first successful
     * read and parses it again on every call, so each build gets its own mutable V2rayConfig.
     */
    public static String template;
    /**
     * Raw text of the tun template asset, cached the same way as template and used only when
     * isTunMode() is true.
     */
    public static String tunTemplate;

    /**
     * True when the mode is "VPN" (or unset) and the hev tunnel preference is off, so the core's
     * own tun inbound is used exactly when the hev tunnel is not. Example: mode "VPN" with hev on
     * gives false; any other mode gives false whatever the hev setting.
     */
    public static boolean isTunMode() {
        // A missing mode preference counts as "VPN" here and in buildConfig.
        var mode = AppSettings.prefs().getString("pref_mode");
        return (mode == null || mode.equals("VPN")) && !AppSettings.prefs().getBoolean("pref_use_hev_tunnel_v2", true);
    }

    /**
     * Picks the tun or plain template by isTunMode(), reading the asset only while the matching
     * cache is null. Returns null when the asset is missing or empty or the JSON does not parse;
     * every caller must handle that null.
     */
    public static V2rayConfig loadTemplate(CoreConfigContext coreCtx) {
        var ctx = coreCtx.getContext();
        String templateContent;
        if (isTunMode()) {
            var v2rayTemplateWithTun = tunTemplate;
            // The asset is read only while the cache is empty; after one successful read the disk
            // is not touched again.
            if (v2rayTemplateWithTun == null) {
                v2rayTemplateWithTun = NetworkUtils.readAssetText(ctx, "v2ray_config_with_tun.json");
            }

            // An empty asset is treated like a missing one, and because the cache is only written
            // below, the next call tries to read the asset again.
            if (TextUtils.isEmpty(v2rayTemplateWithTun)) {
                Log.e("dev.pribevia.v2box", "Missing asset: v2ray_config_with_tun.json");
                return null;
            }

            // The cache is written only after the text passed the emptiness check, so a bad read
            // is never cached.
            tunTemplate = v2rayTemplateWithTun;
            templateContent = v2rayTemplateWithTun;

        } else {
            var config = template;
            if (config == null) {
                config = NetworkUtils.readAssetText(ctx, "v2ray_config.json");
            }
            if (TextUtils.isEmpty(config)) {
                Log.e("dev.pribevia.v2box", "Missing asset: v2ray_config.json");
                return null;
            }

            template = config;
            templateContent = config;
        }

        // Parsing the cached string on each call returns a fresh object tree, so the edits
        // buildConfig makes never leak into the next build.
        var config = JsonHelper.gson.fromJson(templateContent, V2rayConfig.class);
        if (config == null) {
            Log.e("dev.pribevia.v2box", "Failed to parse config template");
            return null;
        }
        return config;
    }

    /**
     * Builds the full config for a non-custom context. Precondition: the resolved outbound list is
     * non-empty and its first entry is the selected profile, which becomes the default outbound at
     * index 0. Returns null when the list is empty, when the first entry cannot be mapped to an
     * outbound, or when cloning the HTTP inbound fails.
     */
    public static V2rayConfig buildConfig(CoreConfigContext coreCtx) {
        CoreConfigContext.ResolvedOutbound profileItem;
        // Custom contexts never reach this method (getConfig routes them to buildCustomConfig), so
        // an empty list here means nothing could be resolved.
        if (coreCtx.getResolvedOutbounds().isEmpty()) {
            Log.i("dev.pribevia.v2box", "resolvedOutbounds must not be empty for a non-CUSTOM context");
            return null;
        }

        //Resolve current selected profile
        profileItem = coreCtx.getResolvedOutbounds().get(0);

        //Load template
        var v2rayConfig = loadTemplate(coreCtx);

        // The core log level falls back to "warning" when the preference is unset.
        var logLevel = AppSettings.prefs().getString("pref_core_loglevel");
        v2rayConfig.getLog().setLoglevel(logLevel == null ? "warning" : logLevel);
        // The remarks come from the first resolved entry, the same entry that supplies the default
        // outbound.
        v2rayConfig.setRemarks(profileItem.getProfile().getRemarks());
        String mode = AppSettings.prefs().getString("pref_mode");
        // This local isTunMode means VPN mode and is not the static isTunMode(), which
        // additionally requires the hev tunnel to be off; enableTun is VPN mode with the hev
        // tunnel on.
        boolean isTunMode = (mode == null) || mode.equals("VPN");
        boolean enableTun = isTunMode && AppSettings.prefs().getBoolean("pref_use_hev_tunnel_v2", true);

        // The local SOCKS and HTTP inbounds are kept when the hev tunnel needs them or when the
        // local proxy preference is on; otherwise they are removed further down.
        boolean enableLocal = enableTun
                || AppSettings.prefs().getBoolean("pref_enable_local_proxy", true);
        // The SOCKS port is assigned to the first template inbound below and compared with the
        // HTTP port to decide whether an HTTP inbound is cloned.
        var socksPort = AppSettings.INSTANCE.getSocksPort();
        var socksUser = AppSettings.getSocksUsername();
        var socksPass = AppSettings.getSocksPassword();

        //Inbounds
        var inbound = v2rayConfig.getInbounds().get(0);
        // Creating empty settings here lets the auth, UDP and account setters below take effect on
        // a template inbound that had none.
        if (inbound.getSettings() == null) {
            inbound.setSettings(
                    new V2rayConfig.InboundBean.InSettingsBean()
            );
        }

        // Without proxy sharing the inbound listens only on loopback; with sharing the template's
        // own listen address is kept unchanged.
        boolean proxySharingEnabled = AppSettings.prefs().getBoolean("pref_proxy_sharing_enabled", false);
        if (!proxySharingEnabled) {
            inbound.setListen("127.0.0.1");
        }
        // The first template inbound is the one that receives the SOCKS port, auth and sniffing
        // settings.
        inbound.setPort(socksPort);
        var inboundSettings = inbound.getSettings();
        if (inboundSettings != null) {
            // UDP on the SOCKS inbound defaults to on when the preference is unset.
            inboundSettings.setUdp(AppSettings.prefs().getBoolean("pref_socks_enable_udp", true));
        }

        //SOCKS credentials switch the inbound to password auth with a single account
        if (socksUser != null && socksPass != null) {
            // Both username and password must be non-null; if only one is set, the else branch
            // configures noauth instead.
            var settings = inbound.getSettings();
            if (settings != null) settings.setAuth("password");
            settings = inbound.getSettings();
            if (settings != null) {
                settings.setAccounts(
                        Collections.singletonList(
                                new V2rayConfig.InboundBean.InSettingsBean.SocksAccountBean(socksUser, socksPass)
                        )
                );
            }
        } else {
            // Switching to noauth also clears any accounts the template carried, so no stale
            // credentials are written out.
            var settings = inbound.getSettings();
            if (settings != null) settings.setAuth("noauth");
            settings = inbound.getSettings();
            if (settings != null) settings.setAccounts(null);
        }

        //Sniffer. Shared by the tun inbound later in this method.
        var enableFakeDns = AppSettings.prefs().getBoolean("pref_fake_dns_enabled", false);
        // Sniffing defaults to on, fake DNS to off.
        var isSniffingEnabled = AppSettings.prefs().getBoolean("pref_sniffing_enabled", true);

        //开启嗅探, 只在 (isSniffingEnabled || enableFakeDns) 为 true 时开启
        var sniffing = inbound.getSniffing();
        // Sniffing is enabled when either option is on, because fake DNS depends on the sniffer's
        // "fakedns" destOverride entry that is added below.
        if (sniffing != null) sniffing.setEnabled(isSniffingEnabled || enableFakeDns);
        sniffing = inbound.getSniffing();
        if (sniffing != null) sniffing.setRouteOnly(AppSettings.prefs().getBoolean("pref_route_only_enabled", false));

        // Turning sniffing off empties destOverride before the fake DNS step runs, so with
        // sniffing off and fake DNS on the list ends up holding only "fakedns".
        if (!isSniffingEnabled) {
            sniffing = inbound.getSniffing();
            if (sniffing != null && sniffing.getDestOverride() != null) {
                sniffing.getDestOverride().clear();
            }
        }

        // The fake DNS entry is appended after any sniffer entries the template already had, and
        // only when the template supplied a destOverride list.
        if (enableFakeDns) {
            sniffing = inbound.getSniffing();
            if (sniffing != null && sniffing.getDestOverride() != null) {
                sniffing.getDestOverride().add("fakedns");
            }
        }

        // An HTTP inbound is added only when its port differs from the SOCKS port; two inbounds on
        // one port could not both bind.
        var httpPort = AppSettings.INSTANCE.getHttpPort();
        if (httpPort != socksPort) {
            // Serializing and parsing back gives a deep copy, so changing the tag, port and
            // protocol of the clone leaves the SOCKS inbound unchanged while keeping its listen
            // address and sniffing.
            var imported = JsonHelper.gson.fromJson(JsonHelper.toJson(inbound), V2rayConfig.InboundBean.class);
            if (imported == null) {
                Log.e("dev.pribevia.v2box", "Failed to clone inbound template");
                return null;
            }

            // The tag and protocol become "http"; the removeIf below finds this inbound by exactly
            // that tag.
            imported.setTag("HTTP".toLowerCase(Locale.ROOT));
            imported.setPort(httpPort);
            imported.setProtocol("HTTP".toLowerCase(Locale.ROOT));
            var importedSettings = imported.getSettings();
            // The SOCKS auth mode and UDP flag are cleared on the HTTP copy because they were
            // copied from the SOCKS settings.
            if (importedSettings != null) importedSettings.setAuth(null);
            importedSettings = imported.getSettings();
            if (importedSettings != null) importedSettings.setUdp(null);
            v2rayConfig.getInbounds().add(imported);
        }

        // Removal is by tag, so the first template inbound disappears only if its tag is "socks";
        // other inbounds such as "tun" stay.
        if (!enableLocal) {
            v2rayConfig.getInbounds().removeIf(ib -> "socks".equals(ib.getTag()) || "http".equals(ib.getTag()));
        }

        // The static isTunMode() is used here, so the tun inbound is adjusted only when the core
        // itself handles the tun device.
        if (isTunMode()) {
            V2rayConfig.InboundBean tunInbound = null;
            for (var ib : v2rayConfig.getInbounds()) {
                if (Objects.equals(ib.getTag(), "tun")) {
                    tunInbound = ib;
                    break;
                }
            }
            if (tunInbound != null) {
                var settings = tunInbound.getSettings();
                // The MTU comes from the VPN MTU preference, with 1500 as the fallback value
                // passed to parseIntOr.
                if (settings != null)
                    settings.setMtu(NetworkUtils.parseIntOr(
                            1500,
                            AppSettings.prefs().getString("pref_vpn_mtu")
                    ));
            }
            // The tun inbound receives the same sniffing object, not a copy, so it serializes with
            // exactly the sniffing and destOverride settings built above.
            if (tunInbound != null)
                tunInbound.setSniffing(inbound.getSniffing());
        }


        // The template's first outbound is dropped; the base resolved entry is inserted at index 0
        // in its place and becomes the default outbound.
        if (!v2rayConfig.getOutbounds().isEmpty())
            v2rayConfig.getOutbounds().remove(0);

        //Collect tags of existing outbounds to prevent duplicates
        var outboundTags = new LinkedHashSet<String>();
        // Seeding the set with the remaining template outbound tags means a resolved entry whose
        // tag collides with one of them is skipped entirely.
        for (var outbound : v2rayConfig.getOutbounds()) outboundTags.add(outbound.getTag());

        // Maps a resolved entry's tag to the balancer created for it; the routing-rule rewrite
        // below and buildDns both read it.
        var balancerTags = new LinkedHashMap<String, String>();
        // Bundles collected here are merged into single observatory objects by applyObservatories
        // near the end of the build.
        var policyGroupBundles = new ArrayList<OutboundBundle>();
        // The counter is 1-based, so isBase is true only for the first resolved entry, the
        // selected profile.
        int index = 0;
        for (var outbound : coreCtx.getResolvedOutbounds()) {
            index++;
            var isBase = (index == 1);
            var tag = outbound.getTag();

            // A duplicate tag skips the whole entry, including the base entry, in which case
            // nothing is inserted at index 0.
            if (outboundTags.contains(tag)) {
                continue;
            }

            // 0: single profile, 1: policy group, 2: chain
            switch (outbound.getResolvedType().ordinal()) {
                // Single profile: only the first resolved profile is used. Failing to map it
                // aborts the whole build for the base entry and only skips the entry otherwise.
                case 0 -> {
                    var resolvedProfiles = outbound.getResolvedProfiles();
                    var profile = resolvedProfiles.isEmpty() ? null : resolvedProfiles.get(0);
                    if (profile == null) {
                        if (isBase) {
                            Log.e("dev.pribevia.v2box", "The selected profile resolved to nothing");
                            return null;
                        }
                        continue;
                    }

                    var fullOutbound = ProfileToOutboundMapper.map(profile);
                    if (fullOutbound == null) {
                        if (isBase) {
                            Log.e("dev.pribevia.v2box", "Could not build an outbound for '" + profile.getRemarks() + "'");
                            return null;
                        }
                        continue;
                    }

                    // The resolved entry's tag replaces whatever tag the mapper set, so routing
                    // rules that name this tag reach the outbound.
                    fullOutbound.setTag(tag);

                    // The base goes to index 0 because the core treats the first outbound as the
                    // default; other entries are appended after the template outbounds.
                    if (isBase) v2rayConfig.getOutbounds().add(0, fullOutbound);
                    else v2rayConfig.getOutbounds().add(fullOutbound);
                    outboundTags.add(tag);
                }

                // Chain: profiles that are null or cannot be mapped are dropped without error, so
                // the chain can be shorter than the profile list and an all-failed chain adds
                // nothing.
                case 2 -> {
                    var chainOutbounds = new ArrayList<V2rayConfig.OutboundBean>();
                    for (ProfileItem profileItem1 : outbound.getResolvedProfiles()) {
                        var outboundBean = profileItem1 == null ? null : ProfileToOutboundMapper.map(profileItem1);
                        if (outboundBean != null) chainOutbounds.add(outboundBean);
                    }

                    if (chainOutbounds.isEmpty()) {
                        continue;
                    }

                    // A chain with one surviving hop is added like a single profile, with no
                    // dialer proxy.
                    if (chainOutbounds.size() == 1) {
                        var singleOutbound = chainOutbounds.get(0);
                        singleOutbound.setTag(tag);

                        if (isBase) v2rayConfig.getOutbounds().add(0, singleOutbound);
                        else v2rayConfig.getOutbounds().add(singleOutbound);
                        outboundTags.add(tag);

                        continue;
                    }

                    // The first hop keeps the entry tag and later hops get "proxy-<tag>-<i>".
                    // Example: tag "proxy" with three hops gives "proxy", "proxy-proxy-1",
                    // "proxy-proxy-2".
                    List<String> dialerTags = new ArrayList<>(chainOutbounds.size());
                    for (int identifierIndex = 0; identifierIndex < chainOutbounds.size(); identifierIndex++) {
                        var dialerTag = (identifierIndex == 0)
                                ? tag
                                : "proxy-" + tag + "-" + identifierIndex;
                        dialerTags.add(dialerTag);
                    }

                    // If any planned tag is already taken, the whole chain is skipped, so a
                    // partial chain is never emitted.
                    boolean tagConflict = false;
                    for (var dialerTag : dialerTags) {
                        if (outboundTags.contains(dialerTag)) {
                            tagConflict = true;
                            break;
                        }
                    }
                    if (tagConflict) {
                        continue;
                    }

                    //assign the tags, then chain each outbound to the next through its dialer proxy
                    for (int i = 0; i < chainOutbounds.size(); i++) {
                        chainOutbounds.get(i).setTag(dialerTags.get(i));
                    }

                    var chainLength = chainOutbounds.size();
                    // Each outbound dials its server through the next one, so the last outbound
                    // connects directly and is the first hop on the wire. In the three-hop
                    // example, "proxy" dials via "proxy-proxy-1", which dials via "proxy-proxy-2".
                    for (int i = 0; i < chainLength - 1; i++) {
                        var current = chainOutbounds.get(i);
                        var next = chainOutbounds.get(i + 1);
                        current.ensureSockopt().setDialerProxy(next.getTag());
                    }

                    // Inserting the list at index 0 keeps the chain's order, with the entry-tag
                    // outbound first and therefore the default.
                    if (isBase) v2rayConfig.getOutbounds().addAll(0, chainOutbounds);
                    else v2rayConfig.getOutbounds().addAll(chainOutbounds);
                    for (var it : chainOutbounds) outboundTags.add(it.getTag());
                }

                // Policy group: every member that maps becomes its own outbound, paired with its
                // profile so its remarks can go into the tag.
                case 1 -> {
                    var policyGroupOutbounds = new ArrayList<Pair<V2rayConfig.OutboundBean, ProfileItem>>();
                    for (ProfileItem it : outbound.getResolvedProfiles()) {
                        var mappedProfile = it == null ? null : ProfileToOutboundMapper.map(it);
                        if (mappedProfile != null) {
                            policyGroupOutbounds.add(new Pair<>(mappedProfile, it));
                        }
                    }

                    if (policyGroupOutbounds.isEmpty()) {
                        continue;
                    }

                    var groupIndex = 0;
                    // This prefix is also the balancer's selector, and the core's balancer matches
                    // outbounds whose tag starts with it, so every member tagged below is picked
                    // up.
                    var groupTag = ("proxy-" + tag + "-");

                    var newPolicyGroupOutbounds = new ArrayList<V2rayConfig.OutboundBean>();
                    for (var item : policyGroupOutbounds) {
                        var outboundBean = (V2rayConfig.OutboundBean) item.getFirst();
                        groupIndex++;
                        // Example: entry tag "proxy" and second member remarks " HK " give
                        // "proxy-proxy-2-HK". The counter advances before the duplicate check, so
                        // a skipped member still uses up its number.
                        var proxyTag = groupTag + groupIndex + "-"
                                + StringsKt.trim(((ProfileItem) item.getSecond()).getRemarks()).toString();
                        // A member whose tag already exists is left out; the others are still
                        // added.
                        if (outboundTags.contains(proxyTag)) {
                            continue;
                        }

                        outboundBean.setTag(proxyTag);
                        newPolicyGroupOutbounds.add(outboundBean);
                        outboundTags.add(proxyTag);
                    }

                    // When every member was skipped, no balancer, observatory or tag mapping is
                    // created for the group.
                    if (newPolicyGroupOutbounds.isEmpty()) {
                        continue;
                    }

                    // As with the other types, a base group goes to the front, so its first member
                    // is the default outbound.
                    if (isBase) v2rayConfig.getOutbounds().addAll(0, newPolicyGroupOutbounds);
                    else v2rayConfig.getOutbounds().addAll(newPolicyGroupOutbounds);

                    // The entry tagged "proxy" gets "balancer-main", the name the catch-all rule
                    // added later for a policy-group base refers to; other groups get
                    // "balancer-<tag>".
                    var balancerTag = Objects.equals(outbound.getTag(), "proxy")
                            ? "balancer-main"
                            : "balancer-" + outbound.getTag();

                    var policyGroupType = outbound.getProfile().getPolicyGroupType();
                    var selector = Collections.singletonList(groupTag);
                    // The probe URL preference falls back to a fixed default URL when unset.
                    var pingUrl = AppSettings.prefs().getString("pref_delay_test_url");
                    if (pingUrl == null) {
                        pingUrl = "https://www.gstatic.com/generate_204";
                    }

                    // The group type is looked up by its key string; a null or unknown key falls
                    // back to DEFAULT.
                    PolicyGroupType groupType = null;
                    for (PolicyGroupType type : PolicyGroupType.values()) {
                        if (type.key.equals(policyGroupType)) {
                            groupType = type;
                            break;
                        }
                    }
                    if (groupType == null) {
                        groupType = PolicyGroupType.DEFAULT;
                    }

                    // The balancer's strategy comes from the group type; the selector list holds
                    // only the group's tag prefix.
                    var balancerBean = new V2rayConfig.RoutingBean.BalancerBean(
                            balancerTag,
                            selector,
                            null,
                            new V2rayConfig.RoutingBean.StrategyObject(
                                    groupType.getStrategy(), null, 2, null
                            ),
                            4,
                            null
                    );

                    // The observatory is built only for group types that need it, probing the same
                    // selector every "3m" with concurrency enabled.
                    var observatory = groupType.needsObservatory()
                            ? new V2rayConfig.ObservatoryObject(
                            selector,
                            pingUrl,
                            "3m",
                            true
                    )
                            : null;
                    // The burst observatory is built only for group types that need it, using the
                    // same probe URL with a "5m" interval and a "30s" timeout argument.
                    var burst = groupType.needsBurstObservatory()
                            ? new V2rayConfig.BurstObservatoryObject(
                            selector,
                            new V2rayConfig.BurstObservatoryObject.PingConfigObject(
                                    pingUrl,
                                    null,
                                    "5m",
                                    2,
                                    "30s",
                                    2,
                                    null
                            )
                    )
                            : null;

                    // Bundles the balancer with its optional observatories so they can be added to
                    // routing now and merged later.
                    var policyGroupBundle = new OutboundBundle(balancerBean, observatory, burst);

                    //Add a balancer if the balancer tag doesn't exist
                    var existingBalancers = v2rayConfig.getRouting().getBalancers();
                    // The balancer list is copied before adding, and a balancer that already uses
                    // this tag wins; the new one is then dropped, while the bundle and tag mapping
                    // below are still recorded.
                    var balancers = existingBalancers != null
                            ? new ArrayList<>(existingBalancers)
                            : new ArrayList<V2rayConfig.RoutingBean.BalancerBean>();

                    boolean balancerExists = false;
                    for (var b : balancers) {
                        if (Objects.equals(b.getTag(), balancerTag)) {
                            balancerExists = true;
                            break;
                        }
                    }
                    if (!balancerExists) {
                        balancers.add(policyGroupBundle.getBalancer());
                        v2rayConfig.getRouting().setBalancers(balancers);
                    }

                    // The bundle is recorded even when the balancer already existed, so its
                    // observatory subjects still reach applyObservatories.
                    policyGroupBundles.add(policyGroupBundle);

                    // Keyed by the entry tag, so a user rule targeting that tag is rewritten to
                    // use this balancer.
                    balancerTags.put(outbound.getTag(), balancerTag);
                }
            }
        }

        // Fragmentation is applied to whatever outbound now sits at index 0, normally the base
        // entry's outbound, and never for WireGuard or custom-outbound profiles.
        var policyGroupProfile = profileItem.getProfile();
        if (policyGroupProfile.getConfigType() != ConfigType.WIREGUARD
                && policyGroupProfile.getConfigType() != ConfigType.CUSTOM_OUTBOUND) {
            // If the base entry was skipped, index 0 holds a template outbound, and the fragment
            // mask is applied to that one.
            var firstOutbound = v2rayConfig.getOutbounds().isEmpty() ? null : v2rayConfig.getOutbounds().get(0);
            if (firstOutbound != null) {
                var streamSettings = firstOutbound.getStreamSettings();
                if (streamSettings != null) {
                    var fragmentation = policyGroupProfile.getFragmentation();
                    // The profile's own fragmentation is used only when it is present and enabled;
                    // otherwise the global fragmentation preferences below decide.
                    if (fragmentation == null || !fragmentation.isEnabled()) {
                        fragmentation = null;
                    }

                    V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean finalMaskMask = null;
                    if (fragmentation != null) {
                        var maxSplit = AppSettings.prefs().getString("fragmentation_maxsplit");
                        // A blank max-split value is turned into null so it is treated as absent
                        // rather than sent as an empty string.
                        String trimmedMaxSplit = maxSplit != null ? StringsKt.trim(maxSplit).toString() : null;
                        if (trimmedMaxSplit != null && trimmedMaxSplit.length() == 0) trimmedMaxSplit = null;
                        var maskSettings = new V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean.MaskSettingsBean(
                                null, null, null,
                                fragmentation.getPackets(),
                                fragmentation.getLength(),
                                fragmentation.getInterval(),
                                trimmedMaxSplit,
                                null, null, null, null, null, null, 8071, null
                        );
                        finalMaskMask = new V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean("fragment", maskSettings);
                    } else if (AppSettings.prefs().getBoolean("fragmentation_status", false)) {
                        var packets = AppSettings.prefs().getString("fragmentation_packets");
                        var length = AppSettings.prefs().getString("fragmentation_length");
                        var interval = AppSettings.prefs().getString("fragmentation_interval");
                        var maxSplit = AppSettings.prefs().getString("fragmentation_maxsplit");
                        String trimmedMaxSplit = maxSplit != null ? StringsKt.trim(maxSplit).toString() : null;
                        if (trimmedMaxSplit != null && trimmedMaxSplit.length() == 0) trimmedMaxSplit = null;
                        var maskSettings = new V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean.MaskSettingsBean(
                                null, null, null,
                                packets == null ? "tlshello" : packets,
                                length == null ? "50-100" : length,
                                interval == null ? "10-20" : interval,
                                trimmedMaxSplit,
                                null, null, null, null, null, null, 8071, null
                        );
                        finalMaskMask = new V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean("fragment", maskSettings);
                    }

                    // Without fragmentation the final mask is left untouched
                    if (finalMaskMask != null) {
                        // Any existing final mask is converted to a JsonObject by a JSON round
                        // trip so FinalMaskHelper can set the tcp entry to the fragment mask and
                        // the udp entry to UDP_MASK without dropping other keys.
                        var sFinalmask = streamSettings.getFinalmask();
                        JsonObject finalmask = sFinalmask != null
                                ? JsonHelper.parseJson(JsonHelper.toJson(sFinalmask))
                                : null;
                        if (finalmask == null) finalmask = new JsonObject();
                        FinalMaskHelper.setMask(finalmask, "tcp", finalMaskMask);
                        FinalMaskHelper.setMask(finalmask, "udp", FinalMaskHelper.UDP_MASK);
                        streamSettings.setFinalmask(finalmask);
                    }
                }
            }
        }

        //When using ssh
        if (policyGroupProfile.getSSHConfig() != null) {
            // The replacement keeps only the tag; every other setting of the old outbound,
            // including a fragment mask set above, is discarded.
            var currentOutbound = v2rayConfig.getOutbounds().isEmpty() ? null : v2rayConfig.getOutbounds().get(0);
            if (currentOutbound != null) {
                var vlessServer = new V2rayConfig.OutboundBean.OutSettingsBean.ServersBean();
                vlessServer.setAddress("127.0.0.1");
                vlessServer.setPort(10814);
                vlessServer.setMethod("");
                vlessServer.setOta(false);

                List<V2rayConfig.OutboundBean> outbounds = v2rayConfig.getOutbounds();
                outbounds.set(0,
                        new V2rayConfig.OutboundBean(
                                currentOutbound.getTag(),
                                "SOCKS".toLowerCase(Locale.ROOT),
                                new V2rayConfig.OutboundBean.OutSettingsBean(
                                        null, null, null,
                                        Collections.singletonList(vlessServer),
                                        null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, 262135, null
                                ),
                                null, null, null, null, null, 184, null
                        )
                );
            }
        }

        // Routing
        var domainStrategy = AppSettings.prefs().getString("pref_routing_domain_strategy");
        // The routing domain strategy falls back to "AsIs"; the policy-group catch-all rule near
        // the end reads this value back.
        v2rayConfig.getRouting().setDomainStrategy(domainStrategy == null ? "AsIs" : domainStrategy);

        // With the rules preference off the list is null and no user rulesets are added.
        List<RulesetItem> enabledRulesets = AppSettings.prefs().getBoolean("pref_use_rules", true) ? AppPrefs.getRulesets() : null;

        if (enabledRulesets != null) {
            for (var rule : enabledRulesets) {
                // The context is needed only for process filtering below.
                var context = coreCtx.getContext();
                if (rule == null) continue;
                if (!rule.getEnabled()) continue;
                // A JSON round trip turns the stored RulesetItem into a RulesBean by matching
                // field names and gives a fresh object, so rewriting it never alters the saved
                // ruleset.
                var ruleObj = JsonHelper.gson.fromJson(
                        JsonHelper.toJson(rule), V2rayConfig.RoutingBean.RulesBean.class
                );
                if (ruleObj == null) continue;

                // geoip:cn -> ext:geoip-only-cn-private.dat:cn
                var ruleIps = ruleObj.getIp();
                // Only the exact entries "geoip:cn" and "geoip:private" are rewritten to the ext
                // file form; all other IP entries are copied unchanged and in order.
                if (ruleIps != null) {
                    var newIps = new ArrayList<String>();
                    for (var ip : ruleIps) {
                        if (Objects.equals(ip, "geoip:cn"))
                            newIps.add("ext:geoip-only-cn-private.dat:cn");
                        else if (Objects.equals(ip, "geoip:private"))
                            newIps.add("ext:geoip-only-cn-private.dat:private");
                        else newIps.add(ip);
                    }
                    ruleObj.setIp(newIps);
                }

                //Apply ruleset of processes if having at least one
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Process matching is kept only on Android 10 (Q) and above, with the hev
                    // tunnel off and route-only sniffing on; in every other case the process field
                    // is cleared.
                    if (!AppSettings.prefs().getBoolean("pref_use_hev_tunnel_v2", true)
                            && AppSettings.prefs().getBoolean("pref_route_only_enabled", false)) {
                        var process = ruleObj.getProcess();
                        if (process != null && !process.isEmpty()) {
                            var filtered = ProcessFilter.filterProcesses(context, process);
                            // An empty filtered result clears the field instead of leaving an
                            // empty list on the rule.
                            ruleObj.setProcess(filtered.isEmpty() ? null : filtered);
                        }
                    } else {
                        ruleObj.setProcess(null);
                    }
                } else {
                    ruleObj.setProcess(null);
                }

                // The original tag is kept in a local so the existence check below still sees it
                // after a balancer rewrite.
                var outboundTag = ruleObj.getOutboundTag();

                // A rule that targets a policy-group entry is redirected to that group's balancer;
                // its outbound tag is cleared so the rule carries only the balancer tag.
                var mappedBalancerTag = balancerTags.get(outboundTag);
                if (mappedBalancerTag != null) {
                    ruleObj.setOutboundTag(null);
                    ruleObj.setBalancerTag(mappedBalancerTag);
                }

                // A non-blank tag that is neither a balancer entry, a reserved tag nor an existing
                // outbound falls back to "proxy". Example: a rule for an entry whose profiles all
                // failed to map ends up routed to "proxy".
                if (outboundTag != null && !StringsKt.isBlank(outboundTag)
                        && !balancerTags.containsKey(outboundTag) && !DnsServerAddresses.RESERVED_TAGS.contains(outboundTag)) {
                    boolean outboundExists = false;
                    for (var ob : v2rayConfig.getOutbounds()) {
                        if (Objects.equals(ob.getTag(), outboundTag)) {
                            outboundExists = true;
                            break;
                        }
                    }
                    if (!outboundExists) {
                        ruleObj.setOutboundTag("proxy");
                    }
                }

                // A rule left with neither an outbound tag nor a balancer tag is sent to "proxy"
                // as well.
                var newOutboundTag = ruleObj.getOutboundTag();
                if (newOutboundTag == null || StringsKt.isBlank(newOutboundTag)) {
                    var ruleBalancerTag = ruleObj.getBalancerTag();
                    if (ruleBalancerTag == null || StringsKt.isBlank(ruleBalancerTag)) {
                        ruleObj.setOutboundTag("proxy");
                    }
                }

                // User rules are appended after the template rules; the core uses the first
                // matching rule, so earlier rules take precedence.
                v2rayConfig.getRouting().getRules().add(ruleObj);
            }
        }

        //Rabbit mode multi-outbound support
        if (AppSettings.prefs().getBoolean("is_on_rabbit_mode", false)) {
            // The stored value is a comma-separated list of profile guids; blank parts are
            // dropped.
            var selectedGuidsString = AppSettings.prefs().getStringOrDefault("rabbit_mode_selected_guids", "");
            List<String> guidList = null;
            if (selectedGuidsString != null) {
                guidList = new ArrayList<>();
                for (String it : StringsKt.split(selectedGuidsString, new String[]{","}, false, 0)) {
                    if (!StringsKt.isBlank(it)) guidList.add(it);
                }
            }

            // Keeps the loops below working on an empty list when no value was available.
            if (guidList == null) guidList = Collections.emptyList();

            var profiles = new ArrayList<ProfileItem>();
            for (String it : guidList) {
                // Parts that match no profile are dropped without error.
                var profile = AppPrefs.getProfile(it);
                if (profile != null) profiles.add(profile);
            }

            var proxyOutbounds = new ArrayList<V2rayConfig.OutboundBean>();
            for (ProfileItem profile : profiles) {
                // Each mapped outbound is checked by the core on its own inside a minimal
                // {"outbounds": [...]} config; one that the core rejects or that cannot be
                // serialized is skipped instead of failing the whole build.
                var out = ProfileToOutboundMapper.map(profile);
                if (out != null) {
                    var remarks = profile.getRemarks();
                    // An outbound the core rejects is skipped instead of breaking the whole connection
                    Map<String, Object> testConfig = Collections.singletonMap("outbounds", Collections.singletonList(out));
                    var testJson = JsonHelper.toJsonOrNull(testConfig);
                    if (testJson != null) {
                        try {
                            Libv2ray.testConfig(testJson);
                        } catch (Exception e) {
                            Log.w("dev.example.proxyapp",
                                    "Smart connect skipped \"" + remarks +
                                            "\": the core rejects its outbound: "
                                            + e.getMessage());
                            out = null;
                        }
                    } else {
                        out = null;
                    }
                }
                if (out != null) proxyOutbounds.add(out);
            }

            // The current default outbound is replaced only when at least one selected outbound
            // survives; otherwise the config built so far is kept as is.
            if (!proxyOutbounds.isEmpty()) {
                // Remove the first outbound (default proxy)
                if (!v2rayConfig.getOutbounds().isEmpty()) {
                    v2rayConfig.getOutbounds().remove(0);
                }

                // Add all selected outbounds with unique tags
                index = 0;
                for (var it : proxyOutbounds) {
                    // The first survivor is tagged "proxy" and the rest get tags built by
                    // appending their 1-based position to "proxy"; inserting by
                    // index keeps them in selection order ahead of all other outbounds.
                    var tag = index == 0 ? "proxy" : "proxy" + (index + 1);
                    it.setTag(tag);
                    v2rayConfig.getOutbounds().add(index, it);
                    index++;
                }

                // Add routing rule to balance between multiple outbounds
                var routingRule = new V2rayConfig.RoutingBean.RulesBean(
                        null, null, null, null, null, "balancer",
                        null, null, null, null, null,
                        Arrays.asList("socks", "http", "dns-out"),
                        null, null, null, 30687, null
                );
                v2rayConfig.getRouting().getRules().add(routingRule);

                // Set balancer to distribute traffic, keeping the policy-group balancers
                ArrayList<V2rayConfig.RoutingBean.BalancerBean> rabbitBalancers = new ArrayList<>();
                if (v2rayConfig.getRouting().getBalancers() != null)
                    rabbitBalancers.addAll(v2rayConfig.getRouting().getBalancers());
                rabbitBalancers.add(
                                new V2rayConfig.RoutingBean.BalancerBean(
                                        "balancer",
                                        Collections.singletonList("proxy"),
                                        null,
                                        new V2rayConfig.RoutingBean.StrategyObject("leastPing", null, 2, null),
                                        4,
                                        null
                                )
                );
                v2rayConfig.getRouting().setBalancers(rabbitBalancers);

                // This observatory probes outbounds with the "proxy" prefix; applyObservatories
                // runs later and replaces it when any policy group brought its own observatory.
                var delayTestUrl = AppSettings.prefs().getString("pref_delay_test_url");
                v2rayConfig.setObservatory(
                        new V2rayConfig.ObservatoryObject(
                                Collections.singletonList("proxy"),
                                delayTestUrl == null ? "https://www.gstatic.com/generate_204" : delayTestUrl,
                                "3m", true
                        )
                );
            }
        }

        //Set FakeDNS
        if (AppSettings.prefs().getBoolean("pref_local_dns_enabled", false)
                && AppSettings.prefs().getBoolean("pref_fake_dns_enabled", false)) {
            // The fake DNS pool is configured only when both local DNS and fake DNS are on, using
            // the bean's default settings.
            v2rayConfig.setFakedns(
                    Collections.singletonList(
                            new V2rayConfig.FakednsBean()
                    )
            );
        }

        // buildDns must run before the local DNS block below, which inserts the fake DNS server
        // into the server list buildDns creates, and after the user rules, because it adds its own
        // rules both before and after them.
        buildDns(coreCtx, v2rayConfig, balancerTags);

        //Local DNS: fake DNS server, dns-out routing rule and dns outbound
        if (AppSettings.prefs().getBoolean("pref_local_dns_enabled", false)) {
            // The fake DNS server is put first in the server list for "geosite:cn" plus every
            // domain of the direct routing rules; the ordered set removes duplicates while keeping
            // first-seen order.
            if (AppSettings.prefs().getBoolean("pref_fake_dns_enabled", false)) {
                var directDomainSet = new LinkedHashSet<String>();
                directDomainSet.add("geosite:cn");
                for (var rule : coreCtx.getRoutingDomainRules()) {
                    if ("direct".equals(rule.getOutboundTag())) {
                        directDomainSet.addAll(rule.getDomain());
                    }
                }

                var directDomains = new ArrayList<>(directDomainSet);
                var domSet = v2rayConfig.getDns();
                // The fake DNS server is added only when buildDns produced a server list.
                if (domSet != null && domSet.getServers() != null) {
                    var fakeDnsServer = new V2rayConfig.DnsBean.ServersBean(
                            "fakedns",
                            null,
                            directDomains,
                            null, null, null, null, null, 250, null
                    );
                    domSet.getServers().add(0, fakeDnsServer);
                }
            }
            // In VPN mode a port-53 rule inserted at index 0, ahead of every other rule, sends DNS
            // traffic from the "tun" inbound (hev off) or the "socks" inbound (hev on) to
            // "dns-out".
            mode = AppSettings.prefs().getString("pref_mode");
            if (mode == null || mode.equals("VPN")) {
                var tag = !AppSettings.prefs().getBoolean("pref_use_hev_tunnel_v2", true) ? "tun" : "socks";
                v2rayConfig.getRouting().getRules().add(
                        0, new V2rayConfig.RoutingBean.RulesBean(
                                null, null, null, null, "dns-out",
                                null, "53", null, null,
                                null, null, new ArrayList<>(Arrays.asList(tag)), null, null, null, 30639, null
                        )
                );
            }

            // The "dns-out" outbound is added only when no outbound with protocol "dns" and that
            // tag exists yet, so the template's own one is reused.
            boolean hasDnsOutbound = false;
            for (var out : v2rayConfig.getOutbounds()) {
                if (Objects.equals(out.getProtocol(), "dns") && Objects.equals(out.getTag(), "dns-out")) {
                    hasDnsOutbound = true;
                    break;
                }
            }
            if (!hasDnsOutbound)
                v2rayConfig.getOutbounds().add(
                        new V2rayConfig.OutboundBean(
                                "dns-out", "dns", null, null,
                                null, null, null, null, 176, null
                        )
                );
        }

        // For a policy-group base, a catch-all rule to "balancer-main" is appended last: with
        // IPIfNonMatch it matches every IPv4 and IPv6 address, otherwise every tcp and udp
        // connection. It depends on the base entry being tagged "proxy".
        if (profileItem.getResolvedType() == ResolvedOutboundType.POLICYGROUP) {
            if (Objects.equals(v2rayConfig.getRouting().getDomainStrategy(), "IPIfNonMatch")) {
                v2rayConfig.getRouting().getRules().add(
                        new V2rayConfig.RoutingBean.RulesBean(
                                null, new ArrayList<>(Arrays.asList("0.0.0.0/0", "::/0")), null,
                                null, null, "balancer-main", null,
                                null, null, null, null,
                                null, null, null, null, 32733, null
                        )
                );
            } else {
                v2rayConfig.getRouting().getRules().add(
                        new V2rayConfig.RoutingBean.RulesBean(
                                null, null, null, null,
                                null, "balancer-main", null,
                                null, "tcp,udp", null,
                                null, null, null,
                                null, null, 32479, null
                        )
                );
            }

        }

        // Runs after every group has been processed so all bundles' subjects are merged into one
        // observatory and one burst observatory.
        applyObservatories(v2rayConfig, policyGroupBundles);

        // With speed display off, the stats object and the policy's system stats are removed so
        // the core collects no traffic counters.
        if (!AppSettings.prefs().getBoolean("pref_speed_enabled", false)) {
            v2rayConfig.setStats(null);
            if (v2rayConfig.getPolicy() != null)
                v2rayConfig.getPolicy().setSystem(null);
        }

        // Outbound domains are pre-resolved only when the context allows it and the resolve method
        // preference is "1" (the default); resolveOutboundDomains checks the same preference
        // again.
        if (!coreCtx.getSkipOutboundDomainResolve()) {
            if (Objects.equals(
                    AppSettings.prefs().getStringOrDefault("pref_outbound_domain_resolve_method", "1"),
                    "1"
            ))
                resolveOutboundDomains(v2rayConfig);
        }

        // Post-processing runs last so it sees the finished config.
        ConfigPostProcessor.process(v2rayConfig);

        return v2rayConfig;
    }

    /**
     * For profiles that run behind a local SOCKS helper, moves the first outbound's server port
     * from the expected fixed port to a free port and returns that port. Returns null, leaving the
     * config unchanged, whenever the type, outbound shape or port does not match, or no free port
     * is found.
     */
    public static Integer applyLocalSocksPort(V2rayConfig v2rayConfig, ProfileItem profileItem) {
        var outbound = v2rayConfig.getOutbounds().isEmpty() ? null : v2rayConfig.getOutbounds().get(0);
        if (outbound == null) return null;

        // Config types (by ordinal) that run behind a local SOCKS port
        Integer targetPort;
        // Config type ordinals 11 and 13 expect the fixed ports 10702 and 10703; ordinal 14 takes
        // the port from the profile's master DNS config, and every other type returns null.
        switch (profileItem.getConfigType().ordinal()) {
            case 11 -> targetPort = 10702;
            case 13 -> targetPort = 10703;
            case 14 -> {
                var configStr = profileItem.getMasterDnsConfig();
                // A missing master DNS config is parsed as an empty string; a null parse result
                // ends the method below.
                targetPort = MasterDnsParser.INSTANCE.port(configStr != null ? configStr : "");
            }
            default -> targetPort = null;
        }

        if (targetPort == null) return null;
        int expectedPort = targetPort;

        var settings = outbound.getSettings();
        if (settings == null) return null;
        var servers = settings.getServers();
        if (servers == null) return null;
        var vmess = servers.isEmpty() ? null : servers.get(0);
        if (vmess == null ||
                !"SOCKS".equalsIgnoreCase(outbound.getProtocol()) ||
                !Objects.equals(vmess.getAddress(), "127.0.0.1") ||
                vmess.getPort() != expectedPort) {
            return null;
        }

        int freePort;
        try {
            // A non-positive result or any exception from the port search returns null and leaves
            // the config unchanged.
            freePort = NetworkUtils.findFreePort(Collections.singletonList(0));
            if (freePort <= 0) return null;
        } catch (Exception e) {
            return null;
        }

        vmess.setAddress("127.0.0.1");
        vmess.setPort(freePort);
        return freePort;
    }

    /**
     * Starts from the user's raw JSON stored under the context guid and patches stats, policy,
     * process rules and the tun inbound. A missing config gives a failed result; if the text is
     * not a JSON object or cannot be serialized again, the original text is returned unchanged.
     */
    public static ConfigResult buildCustomConfig(CoreConfigContext coreCtx) {
        var ctx = coreCtx.getContext();
        var fullConfig = AppSettings.customPrefs().getString(coreCtx.getGuid());
        if (fullConfig == null) {
            return new ConfigResult(
                    false,
                    coreCtx.getGuid(),
                    null,
                    null,
                    "Custom config is empty",
                    12,
                    null
            );
        } else {
            // Kept as the fallback result holding the unmodified text for every path that cannot
            // patch the JSON.
            var result = new ConfigResult(
                    true,
                    coreCtx.getGuid(),
                    fullConfig,
                    null,
                    null,
                    24,
                    null
            );
            JsonElement elm = JsonHelper.parseJson(fullConfig);
            if (elm != null) {
                // A JSON array or primitive at the top level is not patched and falls through to
                // the unmodified result.
                var obj = elm instanceof JsonObject ? (JsonObject) elm : null;
                if (obj != null) {
                    // With speed display on, stats and both system counters are added only where
                    // missing, so values the user set are kept; a "policy" or "system" value that
                    // is not an object is replaced by an empty object.
                    if (AppSettings.prefs().getBoolean(
                            "pref_speed_enabled",
                            false
                    )) {
                        if (!obj.has("stats")) {
                            obj.add("stats", new JsonObject());
                        }

                        var elmPolicy = obj.get("policy");
                        var policy = elmPolicy instanceof JsonObject ? (JsonObject) elmPolicy : null;
                        if (policy == null) {
                            policy = new JsonObject();
                            obj.add("policy", policy);
                        }

                        var elmSystem = policy.get("system");
                        var system = elmSystem instanceof JsonObject ? (JsonObject) elmSystem : null;
                        if (system == null) {
                            system = new JsonObject();
                            policy.add("system", system);
                        }

                        if (!system.has("statsOutboundUplink")) {
                            system.addProperty("statsOutboundUplink", Boolean.TRUE);
                        }

                        if (!system.has("statsOutboundDownlink")) {
                            system.addProperty("statsOutboundDownlink", Boolean.TRUE);
                        }

                    } else {
                        // With speed display off, stats and policy.system are removed, and policy
                        // is dropped too if nothing else was left in it.
                        obj.remove("stats");
                        var elmPolicy = obj.get("policy");
                        var policy = elmPolicy instanceof JsonObject ? (JsonObject) elmPolicy : null;
                        if (policy != null) {
                            policy.remove("system");
                            if (policy.entrySet().isEmpty()) {
                                obj.remove("policy");
                            }
                        }
                    }

                    // Outside tun mode only the stats and policy edits apply; if serialization
                    // fails, the fallback returns the original text without them.
                    if (!isTunMode()) {
                        var updatedConfig = JsonHelper.toJsonOrNull(obj);
                        if (updatedConfig != null) {
                            return new ConfigResult(
                                    true,
                                    coreCtx.getGuid(),
                                    updatedConfig,
                                    null,
                                    null,
                                    24,
                                    null
                            );
                        }
                    } else {
                        // Process lists are filtered only on Android 10 (Q) and above, with the
                        // hev tunnel off and route-only on; non-string entries are ignored, and a
                        // list that filters to nothing is left as the user wrote it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && !AppSettings.prefs().getBoolean("pref_use_hev_tunnel_v2", true)
                                && AppSettings.prefs().getBoolean("pref_route_only_enabled", false)) {
                            var elmRouting = obj.get("routing");
                            var routing =
                                    elmRouting instanceof JsonObject ? (JsonObject) elmRouting : null;
                            var rules = (routing != null) ? routing.get("rules") : null;
                            var rulesArray = (rules instanceof JsonArray) ? rules.getAsJsonArray() : null;
                            // A missing rules array is replaced by an empty one that is never
                            // added to the config, so the loop simply does nothing.
                            if (rulesArray == null) {
                                rulesArray = new JsonArray();
                            }

                            for (var element : rulesArray) {
                                var rule = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;

                                if (rule == null) continue;

                                var processes = rule.get("process");

                                var processesArray = (processes instanceof JsonArray)
                                        ? processes.getAsJsonArray()
                                        : null;

                                if (processesArray == null) continue;
                                var processesList = new ArrayList<String>();
                                for (var it : processesArray) {
                                    if (it.isJsonPrimitive() && it.getAsJsonPrimitive().isString()) {
                                        processesList.add(it.getAsString());
                                    }
                                }

                                if (processesList.isEmpty()) continue;

                                var realProcesses = ProcessFilter.filterProcesses(ctx, processesList);

                                if (realProcesses.isEmpty()) continue;

                                var newProcesses = new JsonArray();
                                for (Object it : realProcesses) {
                                    newProcesses.add((String) it);
                                }

                                rule.add("process", newProcesses);
                            }
                        }

                        // A missing or non-array "inbounds" value is replaced by a new empty array
                        // so the tun inbound can be appended.
                        var inboundsElm = obj.get("inbounds");
                        JsonArray elms = (inboundsElm instanceof JsonArray) ? inboundsElm.getAsJsonArray() : null;
                        if (elms == null) {
                            elms = new JsonArray();
                            obj.add("inbounds", elms);
                        }

                        //Add self tun inbound while it not found
                        boolean hasTunInbound = false;
                        // A tun inbound is detected by protocol "tun", while the template's
                        // inbound is found below by tag "tun".
                        for (var it : elms) {
                            if (it.isJsonObject()) {
                                var protocol = it.getAsJsonObject().get("protocol");
                                String protocolName = protocol != null
                                        && protocol.isJsonPrimitive()
                                        && protocol.getAsJsonPrimitive().isString()
                                        ? protocol.getAsString()
                                        : null;
                                if (Objects.equals(protocolName, "tun")) {
                                    hasTunInbound = true;
                                    break;
                                }
                            }
                        }
                        if (!hasTunInbound) {
                            // In tun mode loadTemplate returns the tun template, whose "tun"
                            // inbound gets the same MTU handling as in buildConfig before it is
                            // converted to a JsonElement and appended.
                            var mainConfig = loadTemplate(coreCtx);
                            V2rayConfig.InboundBean builtinTunInbound = null;
                            for (var it : mainConfig.getInbounds()) {
                                if (Objects.equals(it.getTag(), "tun")) {
                                    builtinTunInbound = it;
                                    break;
                                }
                            }

                            if (builtinTunInbound != null) {
                                var settings = builtinTunInbound.getSettings();
                                if (settings != null) {
                                    settings.setMtu(
                                            NetworkUtils.parseIntOr(
                                                    1500,
                                                    AppSettings.prefs().getString("pref_vpn_mtu")
                                            )
                                    );
                                }
                                var builtinTunInboundJson = JsonHelper.toJson(builtinTunInbound);
                                var tunInbound = JsonHelper.parseJson(builtinTunInboundJson);
                                elms.add(tunInbound);
                            }
                        }

                        // As in the non-tun branch, a serialization failure falls back to the
                        // unmodified text.
                        var updatedConfig = JsonHelper.toJsonOrNull(obj);
                        if (updatedConfig != null) {
                            return new ConfigResult(
                                    true,
                                    coreCtx.getGuid(),
                                    updatedConfig,
                                    null,
                                    null,
                                    24,
                                    null
                            );
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Merges the observatory and burst observatory of all policy-group bundles into one of each.
     * Subject selectors are combined without duplicates in first-seen order, and the remaining
     * settings come from the first bundle that has one. Example: groups "proxy" and "game" give
     * selectors ["proxy-proxy-", "proxy-game-"]. With no bundle contributing, the config's
     * existing observatories are left as they are.
     */
    public static void applyObservatories(V2rayConfig v2rayConfig, ArrayList<OutboundBundle> policyGroupBundles) {

        var observatorySubjects = new ArrayList<List<String>>();
        for (var bundle : policyGroupBundles) {
            var observatory = bundle.getObservatory();
            var sub = observatory != null ? observatory.getSubjectSelector() : null;
            if (sub != null) observatorySubjects.add(sub);
        }

        var mergedObservatorySet = new LinkedHashSet<String>();
        for (var sub : observatorySubjects) mergedObservatorySet.addAll(sub);
        var mergedObservatorySubjects = new ArrayList<>(mergedObservatorySet);

        V2rayConfig.ObservatoryObject template = null;
        for (var bundle : policyGroupBundles) {
            template = bundle.getObservatory();
            if (template != null) break;
        }

        // The observatory is replaced only when at least one bundle had one with a subject
        // selector.
        if (template != null && !mergedObservatorySubjects.isEmpty()) {
            v2rayConfig.setObservatory(
                    new V2rayConfig.ObservatoryObject(
                            mergedObservatorySubjects,
                            template.getProbeUrl(),
                            template.getProbeInterval(),
                            template.getEnableConcurrency()
                    )
            );
        }

        // Burst observatories are merged the same way as the plain ones, taking the ping config of
        // the first bundle that has a burst observatory.
        var burstObservatorySubjects = new ArrayList<List<String>>();
        for (var bundle : policyGroupBundles) {
            var burstObservatory = bundle.getBurstObservatory();
            var sub = burstObservatory != null ? burstObservatory.getSubjectSelector() : null;
            if (sub != null) burstObservatorySubjects.add(sub);
        }

        var burstMergedSet = new LinkedHashSet<String>();
        for (var sub : burstObservatorySubjects) burstMergedSet.addAll(sub);
        var burstMergedObservatorySubjects = new ArrayList<>(burstMergedSet);

        V2rayConfig.BurstObservatoryObject burstTemplate = null;
        for (var bundle : policyGroupBundles) {
            var burstObservatory = bundle.getBurstObservatory();
            if (burstObservatory != null) {
                burstTemplate = burstObservatory;
                break;
            }
        }

        if (burstTemplate != null && !burstMergedObservatorySubjects.isEmpty()) {
            v2rayConfig.setBurstObservatory(
                    new V2rayConfig.BurstObservatoryObject(
                            burstMergedObservatorySubjects,
                            burstTemplate.getPingConfig()
                    )
            );
        }
    }

    /**
     * Pins each proxy outbound's server domain to IP addresses via the DNS hosts map and switches
     * that outbound to "UseIP" with happy eyeballs. Requires the config to have a DNS section;
     * buildDns always sets one before buildConfig calls this, and without it nothing changes.
     */
    public static void resolveOutboundDomains(V2rayConfig v2rayConfig) {
        if (Objects.equals(
                AppSettings.prefs().getStringOrDefault("pref_outbound_domain_resolve_method", "1"),
                "1"
        )) {
            var outbounds = v2rayConfig.getAllProxyOutbound();

            var dns = v2rayConfig.getDns();

            if (dns != null) {
                var hosts = dns.getHosts();
                // The hosts map is copied so new entries can be added, then written back to the
                // DNS section at the end.
                Map<String, Object> outboundHosts = hosts != null
                        ? new LinkedHashMap<>(hosts)
                        : new LinkedHashMap<>();

                // The IPv6 preference is passed both to the resolver and as the first
                // happy-eyeballs argument.
                var app3v = AppSettings.prefs().getBoolean(
                        "pref_prefer_ipv6",
                        false
                );

                for (var outbound : outbounds) {
                    var domain = outbound.getServerAddress();
                    if (domain == null || domain.isEmpty()) continue;

                    // A domain already in the hosts map is not resolved again; the outbound just
                    // gets "UseIP" so the core uses the mapped address.
                    if (outboundHosts.containsKey(domain)) {
                        outbound.ensureSockopt().setDomainStrategy("UseIP");
                        outbound.ensureSockopt().setHappyEyeballs(
                                new V2rayConfig.OutboundBean.StreamSettingsBean.HappyEyeballsBean(
                                        Boolean.valueOf(app3v),
                                        null,
                                        null,
                                        2,
                                        6,
                                        null
                                )
                        );

                        continue;
                    }

                    // An outbound whose domain resolves to nothing keeps its original socket
                    // options and is not added to the hosts map.
                    var ips = HostResolver.resolve(domain, app3v);

                    if (ips != null && !ips.isEmpty()) {
                        outbound.ensureSockopt().setDomainStrategy("UseIP");
                        outbound.ensureSockopt().setHappyEyeballs(
                                new V2rayConfig.OutboundBean.StreamSettingsBean.HappyEyeballsBean(
                                        Boolean.valueOf(app3v),
                                        null,
                                        null,
                                        2,
                                        6,
                                        null
                                )
                        );
                        outboundHosts.put(domain, (ips.size() == 1) ? ips.get(0) : ips);
                    }
                }
                dns.setHosts(outboundHosts);
            }
        }
    }

    /**
     * Builds the DNS server list, the hosts map and the routing rules for DNS traffic, then
     * replaces the config's DNS section. Several rules are inserted at index 0, so a later insert
     * ends up ahead of an earlier one. The balancers map decides whether the DNS module's own
     * queries go through "balancer-main" or "proxy".
     */
    public static void buildDns(
            CoreConfigContext coreCtx,
            V2rayConfig v2rayConfig,
            LinkedHashMap<String, String> balancers
    ) {
        // Entries are either plain address strings (general servers) or ServersBean objects
        // limited to certain domains.
        var dnsServers = new ArrayList<Object>(); //Type may be String or DnsBean.ServersBean

        var remoteDns = AppSettings.prefs().getString("pref_remote_dns");
        List<String> remoteDnsList = new ArrayList<>();
        for (String it : StringsKt.split(remoteDns == null ? "1.1.1.1" : remoteDns, new String[]{","}, false, 0)) {
            if (NetworkUtils.isIpAddress(it) || NetworkUtils.isSupportedProtocol(it)) remoteDnsList.add(it);
        }
        if (remoteDnsList.isEmpty()) remoteDnsList = Collections.singletonList("1.1.1.1");

        var directDns = AppSettings.prefs().getString("pref_domestic_dns");
        List<String> directDnsList = new ArrayList<>();
        for (String it : StringsKt.split(directDns == null ? "223.5.5.5" : directDns, new String[]{","}, false, 0)) {
            if (NetworkUtils.isIpAddress(it) || NetworkUtils.isSupportedProtocol(it)) directDnsList.add(it);
        }
        if (directDnsList.isEmpty()) directDnsList = Collections.singletonList("223.5.5.5");

        //hosts: blocked domains resolve to the loopback address
        var hosts = new LinkedHashMap<String, Object>();
        for (var rule : coreCtx.getRoutingDomainRules()) {
            if ("block".equals(rule.getOutboundTag())) {
                for (String domain : rule.getDomain()) {
                    hosts.put(domain, "127.0.0.1");
                }
            }
        }

        // Fixed mappings let the listed DNS server names resolve from the hosts map without a
        // query; "domain:googleapis.cn" maps to another domain name instead of an address.
        hosts.put("domain:googleapis.cn", "googleapis.com");
        hosts.put("dns.alidns.com", DnsServerAddresses.ALIDNS);
        hosts.put("dns.sse.cisco.com", DnsServerAddresses.CISCO);
        hosts.put("dns.umbrella.com", DnsServerAddresses.UMBRELLA);
        hosts.put("one.one.one.one", DnsServerAddresses.CLOUDFLARE_ONE);
        hosts.put("1dot1dot1dot1.cloudflare-dns.com", DnsServerAddresses.CLOUDFLARE_DOT);
        hosts.put("dns.cloudflare.com", DnsServerAddresses.CLOUDFLARE_DNS);
        hosts.put("cloudflare-dns.com", DnsServerAddresses.CLOUDFLARE_DNS_HOST);
        hosts.put("engage.cloudflareclient.com", DnsServerAddresses.CLOUDFLARE_CLIENT);
        hosts.put("doh.pub", DnsServerAddresses.DOH_PUB);
        hosts.put("dot.pub", DnsServerAddresses.DOT_PUB);
        hosts.put("dns.sb", DnsServerAddresses.DNS_SB);
        hosts.put("dns.google", DnsServerAddresses.GOOGLE);
        hosts.put("dns.quad9.net", DnsServerAddresses.QUAD9);
        hosts.put("common.dot.dns.yandex.net", DnsServerAddresses.YANDEX);
        try {
            var hostsStr = AppSettings.prefs().getString("pref_dns_hosts");
            if (!TextUtils.isEmpty(hostsStr)) {
                List<String> hostEntries = hostsStr != null
                        ? StringsKt.split(hostsStr, new String[]{","}, false, 0)
                        : null;
                if (hostEntries == null) hostEntries = Collections.emptyList();

                var validEntries = new ArrayList<String>();
                for (String it : hostEntries) {
                    if (!StringsKt.isBlank(it) && StringsKt.contains(it, ":", false)) {
                        validEntries.add(it);
                    }
                }

                var customHosts = new LinkedHashMap<String, Object>();
                for (String it : validEntries) {
                    var parts = StringsKt.split(it, new String[]{":"}, false, 0);
                    customHosts.put(
                            StringsKt.trim(parts.get(0)).toString(),
                            StringsKt.trim(parts.get(1)).toString()
                    );
                }
                hosts.putAll(customHosts);
            }
        } catch (Exception e) {
            // malformed custom hosts are ignored
        }

        //Categorize geositeCn by existing routing rules
        var geositeCn = new ArrayList<String>();
        // Collects every domain of the direct rules, in rule order and with duplicates.
        for (var rule : coreCtx.getRoutingDomainRules()) {
            if ("direct".equals(rule.getOutboundTag())) {
                geositeCn.addAll(rule.getDomain());
            }
        }

        // Runs only when "geosite:cn" is a direct domain. It keeps "geosite:cn" and geosite
        // entries ending in "-cn" or "@cn" (the && binds before ||): "geosite:apple-cn" is kept,
        // "geosite:google" is not. Each direct server, tagged "domestic-dns", and each remote
        // server then gets these domains with "geoip:cn" as the expected IPs.
        if (geositeCn.contains("geosite:cn")) {
            var geositeNonCn = new ArrayList<String>();
            for (String it : geositeCn) {
                if (it.startsWith("geosite:") && (it.endsWith("-cn") || it.endsWith("@cn"))
                        || it.equals("geosite:cn")) {
                    geositeNonCn.add(it);
                }
            }
            if (!geositeNonCn.isEmpty()) {
                var geoipCn = new ArrayList<>(Arrays.asList("geoip:cn"));
                for (String dns : directDnsList) {
                    dnsServers.add(
                            new V2rayConfig.DnsBean.ServersBean(
                                    dns, null, geositeNonCn, geoipCn, null, Boolean.TRUE, null,
                                    "domestic-dns", 82, null
                            )
                    );
                }
                for (String dns : remoteDnsList) {
                    dnsServers.add(
                            new V2rayConfig.DnsBean.ServersBean(
                                    dns, null, geositeNonCn, geoipCn, null, Boolean.TRUE, null,
                                    null, 210, null
                            )
                    );
                }
            }
        }

        //Remote DNS obtains domain rules based on user's routing settings
        for (var rule : coreCtx.getRoutingDomainRules()) {
            // Per rule: "direct" domains go to every direct server tagged "domestic-dns", "block"
            // rules add no server, and any other tag sends its domains to every remote server. In
            // both lists only the last server gets TRUE as the seventh argument.
            String outboundTag = rule.getOutboundTag();
            if (Objects.equals(outboundTag, "direct")) {
                for (int i = 0; i < directDnsList.size(); i++) {
                    dnsServers.add(
                            new V2rayConfig.DnsBean.ServersBean(
                                    directDnsList.get(i), null, rule.getDomain(), null, null, Boolean.TRUE,
                                    i == directDnsList.size() - 1 ? Boolean.TRUE : null,
                                    "domestic-dns", 26, null
                            )
                    );
                }
                continue;
            }

            if (!Objects.equals(outboundTag, "block")) {
                for (int i = 0; i < remoteDnsList.size(); i++) {
                    dnsServers.add(
                            new V2rayConfig.DnsBean.ServersBean(
                                    remoteDnsList.get(i), null, rule.getDomain(), null, null, null,
                                    i == remoteDnsList.size() - 1 ? Boolean.TRUE : null,
                                    null, 186, null
                            )
                    );
                }
            }
        }

        //Remote DNS
        for (String dns : remoteDnsList) {
            // The plain remote addresses come last and serve every query not claimed by a
            // domain-specific server.
            dnsServers.add(dns);
        }

        // When the first direct server is an IP, port-53 traffic to it is routed "direct",
        // inserted ahead of all existing rules.
        if (NetworkUtils.isIpAddress(directDnsList.get(0))) {
            v2rayConfig.getRouting().getRules().add(
                    0, new V2rayConfig.RoutingBean.RulesBean(
                            null, new ArrayList<>(Arrays.asList(directDnsList.get(0))), null, null, "direct",
                            null, "53", null, null, null, null, null, null, null, null, 32681, null
                    )
            );
        }

        // The parallel flag is set only when more than two servers are configured in total.
        // Example: one remote and one direct gives null; two remote and one direct gives TRUE.
        Boolean isDnsParallel = remoteDnsList.size() + directDnsList.size() > 2 ? Boolean.TRUE : null;
        // The "dns-module" tag lets the routing rules below match queries made by the DNS module
        // itself by inbound tag.
        v2rayConfig.setDns(new V2rayConfig.DnsBean(
                dnsServers, hosts, null, null, null, isDnsParallel, "dns-module", Boolean.TRUE, 28, null
        ));

        // Queries sent by servers tagged "domestic-dns" are routed "direct", inserted at the
        // front.
        List<String> domesticDnsTag = Collections.singletonList("domestic-dns");
        v2rayConfig.getRouting().getRules().add(
                0, new V2rayConfig.RoutingBean.RulesBean(
                        null, null, null, null, "direct", null, null, null, null, null,
                        null, new ArrayList<>(domesticDnsTag), null, null, null, 30699, null
                )
        );

        // Non-null only when the entry tagged "proxy" is a policy group, which makes the DNS
        // module rule target its balancer.
        String balancerMain = balancers.get("proxy");
        ProfileItem selectedProfile = coreCtx.getSelectedProfile();
        ConfigType selectedConfigType = selectedProfile != null ? selectedProfile.getConfigType() : null;
        V2rayConfig.RoutingBean.RulesBean dnsModuleRule;
        // For ordinary profiles the DNS module's queries use the main balancer, or "proxy" when
        // there is none; for PING, SSH, DNSTT and MASTERDNS types, or a profile with SSH settings,
        // they go "direct". This rule is appended, so user rules added earlier still match first.
        if (selectedConfigType != ConfigType.PING && selectedConfigType != ConfigType.SSH
                && selectedConfigType != ConfigType.DNSTT && selectedConfigType != ConfigType.MASTERDNS
                && (selectedProfile != null ? selectedProfile.getSSHConfig() : null) == null) {
            dnsModuleRule = new V2rayConfig.RoutingBean.RulesBean(
                    null, null, null, null, balancerMain == null ? "proxy" : null, balancerMain,
                    null, null, null, null, null,
                    new ArrayList<>(Arrays.asList("dns-module")), null, null, null, 30667, null
            );
        } else {
            dnsModuleRule = new V2rayConfig.RoutingBean.RulesBean(
                    null, null, null, null, "direct", null, null, null, null, null,
                    null, new ArrayList<>(Arrays.asList("dns-module")), null, null, null, 30699, null
            );
        }
        v2rayConfig.getRouting().getRules().add(dnsModuleRule);

        // The port-53 rules below are added only when the first remote server is a plain IP.
        String remoteDnsIp = NetworkUtils.isIpAddress(remoteDnsList.get(0)) ? remoteDnsList.get(0) : null;

        //remote
        if ((selectedProfile != null ? selectedProfile.getSSHConfig() : null) != null) {
            if (remoteDnsIp != null) {
                v2rayConfig.getRouting().getRules().add(
                        new V2rayConfig.RoutingBean.RulesBean(
                                null, new ArrayList<>(Arrays.asList(remoteDnsIp)), null, null, "direct", null, "53",
                                null, null, null, null, domesticDnsTag, null, null, null, 30633, null
                        )
                );
            }

            var sshConfig = selectedProfile.getSSHConfig();
            var sshServer = sshConfig.isEmpty() ? null : sshConfig.get(0);
            String address = sshServer != null ? sshServer.getAddress() : null;
            if (address != null && address.length() != 0) {
                boolean isIp = NetworkUtils.isIpAddress(address);
                v2rayConfig.getRouting().getRules().add(
                        new V2rayConfig.RoutingBean.RulesBean(
                                null,
                                isIp ? new ArrayList<>(Arrays.asList(address)) : null,
                                isIp ? null : new ArrayList<>(Arrays.asList("full:".concat(address))),
                                null, "direct", null, null, null, null, null, null, null, null, null, null,
                                32681, null
                        )
                );
            }

        } else if ((selectedProfile != null ? selectedProfile.getConfigType() : null) == ConfigType.PING) {
            // PING profile: port-53 traffic to the remote DNS IP is routed direct, ahead of all
            // other rules.
            if (remoteDnsIp != null) {
                v2rayConfig.getRouting().getRules().add(
                        0, new V2rayConfig.RoutingBean.RulesBean(
                                null, new ArrayList<>(Arrays.asList(remoteDnsIp)), null, null, "direct", null, "53",
                                null, null, null, null, null, null, null, null, 32681, null
                        )
                );
            }
        } else if (remoteDnsIp != null) {
            v2rayConfig.getRouting().getRules().add(
                    0, new V2rayConfig.RoutingBean.RulesBean(
                            null, new ArrayList<>(Arrays.asList(remoteDnsIp)), null, null, "proxy", null, "53",
                            null, null, null, null, null, null, null, null, 32681, null
                    )
            );
            v2rayConfig.getRouting().getRules().add(
                    0, new V2rayConfig.RoutingBean.RulesBean(
                            null, new ArrayList<>(Arrays.asList("8.8.8.8")), null, null, "direct", null, "53",
                            null, null, null, null, null, null, null, null, 32681, null
                    )
            );
        }

        var profileConfigType = selectedProfile != null ? selectedProfile.getConfigType() : null;
        // DNSTT and MASTERDNS profiles send all port-53 traffic direct; inserted last at index 0,
        // this rule precedes every other rule in the config.
        if (profileConfigType == ConfigType.DNSTT || profileConfigType == ConfigType.MASTERDNS)
            v2rayConfig.getRouting().getRules().add(
                    0, new V2rayConfig.RoutingBean.RulesBean(
                            null, null, null, null, "direct", null, "53",
                            null, null, null, null, null, null, null, null, 32683, null
                    )
            );
    }

    /**
     * Main entry point: builds a context for the guid, sends custom configs to buildCustomConfig
     * and everything else to buildConfig. A serialization failure yields a successful result with
     * an empty string, and any exception becomes a failed result carrying the message, or the
     * exception class name when there is none.
     */
    public static ConfigResult getConfig(ContextWrapper wrapper, String guid) {
        Integer socksPort = null;
        try {
            var context = CoreConfigContextFactory.create(wrapper, guid, null);
            if (context == null) {
                return new ConfigResult(false, guid, null, null, "Failed to build config context", 12, null);
            }
            // Forces outbound domain pre-resolution, still subject to the resolve method
            // preference.
            context.setSkipOutboundDomainResolve(false);
            if (context.isCustom()) {
                return buildCustomConfig(context);
            }
            V2rayConfig config = buildConfig(context);
            if (config == null) {
                return new ConfigResult(false, guid, null, null, "Failed to build config", 12, null);
            }
            ProfileItem selectedProfile = context.getSelectedProfile();
            if (selectedProfile != null) {
                ConfigType configType = selectedProfile.getConfigType();
                if (configType == ConfigType.PING || configType == ConfigType.DNSTT || configType == ConfigType.MASTERDNS) {
                    // Only PING, DNSTT and MASTERDNS profiles get a local SOCKS port, stored on
                    // the result for the caller.
                    socksPort = applyLocalSocksPort(config, selectedProfile);
                }
            }
            String json = JsonHelper.toJsonOrNull(config);
            ConfigResult result = new ConfigResult(true, context.getGuid(), json == null ? "" : json, null, null, 24, null);
            result.setSocksPort(socksPort);
            return result;
        } catch (Exception e) {
            String message = e.getMessage();
            return new ConfigResult(false, guid, null, null,
                    "Failed to get V2ray config: "
                            .concat(message == null ? e.getClass().getSimpleName() : message), 12, null);
        }
    }

    /**
     * Builds a config for testing one profile, first checking that its server is an IP or a domain
     * name. The context's skip-resolve flag is left as the caller set it, and an empty or invalid
     * server gives a failed "Invalid server address" result.
     */
    public static ConfigResult getSpeedtestConfig(CoreConfigContext context, String guid, ProfileItem item) {
        try {
            if (context.isCustom()) {
                return buildCustomConfig(context);
            }
            String server = item.getServer();
            if (server != null && server.length() != 0) {
                if (NetworkUtils.isIpAddress(server) || NetworkUtils.isDomainName(server)) {
                    V2rayConfig config = buildConfig(context);
                    // All inbounds are cleared, so the test config opens no local listeners,
                    // including the tun inbound.
                    config.getInbounds().clear();
                    ConfigType configType = item.getConfigType();
                    // As in getConfig, only PING, DNSTT and MASTERDNS profiles get a relocated
                    // SOCKS port; for other types it stays null.
                    Integer socksPort = configType != ConfigType.PING && configType != ConfigType.DNSTT
                            && configType != ConfigType.MASTERDNS
                            ? null : applyLocalSocksPort(config, item);
                    String json = JsonHelper.toJsonOrNull(config);
                    ConfigResult result = new ConfigResult(true, guid, json == null ? "" : json, null, null, 24, null);
                    result.setSocksPort(socksPort);
                    return result;
                }
            }
            return new ConfigResult(false, guid, null, null, "Invalid server address", 12, null);
        } catch (Exception e) {
            // Exceptions, including those from a null config, become a failed result with the
            // message or the exception class name.
            String message = e.getMessage();
            return new ConfigResult(false, guid, null, null,
                    "Failed to get V2ray config for speedtest: "
                            .concat(message == null ? e.getClass().getSimpleName() : message), 12, null);
        }
    }

}
