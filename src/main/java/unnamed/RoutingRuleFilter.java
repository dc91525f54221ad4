/*
 * Packs many unrelated one-argument functions into a single Function1, and caseIndex picks which
 * one invoke runs. Each caller fixes the case at construction and must then pass an argument of
 * the type that case casts to, or invoke throws ClassCastException. The routing cases fit
 * together: cases 2 and 3 test a RulesetItem, case 4 turns one into a RoutingDomainRule, and cases
 * 7 to 12 test or unpack such rules by outbound tag. The other cases unwrap contexts, create view
 * models, look up RequestHolder parents and read the resources configuration.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import dev.pribevia.v2box.dto.CoreConfigContext;
import dev.pribevia.v2box.dto.V2rayConfig;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.ui.MainActivity;

import java.util.List;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class RoutingRuleFilter implements Function1 {
    /**
     * Chooses the branch of invoke and never changes, so an instance always performs the same
     * function.
     */
    public final int caseIndex;

    /**
     * Ignores its argument and always selects case 24, which throws AbortException whenever it is
     * invoked.
     */
    public RoutingRuleFilter(SessionState sessionState) {
        this.caseIndex = 24;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Default tag shared by cases 4 and 9; only case 4 reassigns this local, so case 9 always
        // compares against "direct".
        String str = "direct";
        // Null result returned by the lookup cases when nothing matches.
        Object obj2 = null;
        boolean z = false;
        boolean z2 = true;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                // The getClass() calls here and in later cases act as null checks, so a null
                // argument throws NullPointerException before any work is done.
                context.getClass();
                // Unwraps only one level; a Context that is not a ContextWrapper gives null, not
                // itself.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return obj2;
            case 1:
                NamedEntry entry = (NamedEntry) obj;
                entry.getClass();
                // Locale.ROOT keeps the lower-casing independent of the device language before the
                // name is passed to StringUtils.hasPart with "local".
                String lowerCase = entry.name.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return StringUtils.hasPart(lowerCase, "local", z);
            case 2:
                RulesetItem rulesetItem = (RulesetItem) obj;
                rulesetItem.getClass();
                return rulesetItem.getEnabled();
            case 3:
                RulesetItem rulesetItem2 = (RulesetItem) obj;
                rulesetItem2.getClass();
                List<String> ruleDomains = rulesetItem2.getDomain();
                // True only for a non-null, non-empty domain list, so rulesets without domains are
                // filtered out.
                if ((ruleDomains == null || ruleDomains.isEmpty()) ? false : true) {
                    return true;
                }
                return false;
            case 4:
                RulesetItem rulesetItem3 = (RulesetItem) obj;
                rulesetItem3.getClass();
                String outboundTag = rulesetItem3.getOutboundTag();
                // Reduces the tag to one of three values: "direct" and "block" are kept, and any
                // other tag becomes "proxy", e.g. "myServer" maps to "proxy".
                if (!Checks.areEqual(outboundTag, str)) {
                    str = Checks.areEqual(outboundTag, "block") ? "block" : "proxy";
                }
                List<String> list = rulesetItem3.getDomain();
                // A null domain list is replaced with the empty list, so rules built here never
                // carry a null list.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                return new CoreConfigContext.RoutingDomainRule(list, str);
            case 5:
                V2rayConfig.OutboundBean outboundBean = (V2rayConfig.OutboundBean) obj;
                outboundBean.getClass();
                return outboundBean.getTag();
            case 6:
                V2rayConfig.InboundBean inboundBean = (V2rayConfig.InboundBean) obj;
                inboundBean.getClass();
                return Checks.areEqual(inboundBean.getProtocol(), "socks") || Checks.areEqual(inboundBean.getProtocol(), "http");
            case 7:
                CoreConfigContext.RoutingDomainRule routingDomainRule = (CoreConfigContext.RoutingDomainRule) obj;
                routingDomainRule.getClass();
                // Keeps every rule whose tag is not "block", so both direct and proxy rules pass.
                return !Checks.areEqual(routingDomainRule.getOutboundTag(), "block");
            case 8:
                CoreConfigContext.RoutingDomainRule routingDomainRule2 = (CoreConfigContext.RoutingDomainRule) obj;
                routingDomainRule2.getClass();
                // Same conversion as cases 10 and 12; each pairs with a tag test (7, 9, 11) that
                // selects which rules reach it.
                return IterableUtils.copyOf((Iterable) routingDomainRule2.getDomain());
            case 9:
                CoreConfigContext.RoutingDomainRule routingDomainRule3 = (CoreConfigContext.RoutingDomainRule) obj;
                routingDomainRule3.getClass();
                return Checks.areEqual(routingDomainRule3.getOutboundTag(), str);
            case 10:
                CoreConfigContext.RoutingDomainRule routingDomainRule4 = (CoreConfigContext.RoutingDomainRule) obj;
                routingDomainRule4.getClass();
                return IterableUtils.copyOf((Iterable) routingDomainRule4.getDomain());
            case 11:
                CoreConfigContext.RoutingDomainRule routingDomainRule5 = (CoreConfigContext.RoutingDomainRule) obj;
                routingDomainRule5.getClass();
                return Checks.areEqual(routingDomainRule5.getOutboundTag(), "block");
            case 12:
                CoreConfigContext.RoutingDomainRule routingDomainRule6 = (CoreConfigContext.RoutingDomainRule) obj;
                routingDomainRule6.getClass();
                return IterableUtils.copyOf((Iterable) routingDomainRule6.getDomain());
            case 13:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Has no null check, so a null element gives null just like any element that is
                // not a CustomContextElement.
                return element instanceof CustomContextElement ? (CustomContextElement) element : obj2;
            case 14:
                FactoryExtras keys = (FactoryExtras) obj;
                keys.getClass();
                return new ModelHolder.Model();
            case 15:
                StatusEvent event = (StatusEvent) obj;
                if (MainActivity.initialized) {
                    return EmptyResult.INSTANCE;
                }
                return EmptyResult.INSTANCE;
            case 16:
                String error = (String) obj;
                boolean initialized = MainActivity.initialized;
                error.getClass();
                return EmptyResult.INSTANCE;
            case 17:
                Context context2 = (Context) obj;
                context2.getClass();
                if (context2 instanceof ContextWrapper) {
                    return ((ContextWrapper) context2).getBaseContext();
                }
                return obj2;
            case 18:
                RequestHolder requestHolder = (RequestHolder) obj;
                requestHolder.getClass();
                ResultHolder responseHolder = requestHolder.parent;
                // Returns the parent only when its graphInfo id equals this holder's info id; a
                // missing parent or a different id gives null. Case 19 repeats this exactly.
                if (responseHolder != null && responseHolder.graphInfo.id == requestHolder.info.id) {
                    return responseHolder;
                }
                return obj2;
            case 19:
                RequestHolder requestHolder2 = (RequestHolder) obj;
                requestHolder2.getClass();
                ResultHolder responseHolder2 = requestHolder2.parent;
                if (responseHolder2 != null && responseHolder2.graphInfo.id == requestHolder2.info.id) {
                    return responseHolder2;
                }
                return obj2;
            case 20:
                RequestHolder requestHolder3 = (RequestHolder) obj;
                requestHolder3.getClass();
                return requestHolder3.info.id;
            case 21:
                FactoryExtras keys2 = (FactoryExtras) obj;
                keys2.getClass();
                return new NavViewModel();
            case 22:
                RequestHolder requestHolder4 = (RequestHolder) obj;
                requestHolder4.getClass();
                return requestHolder4.parent;
            case 23:
                RequestHolder requestHolder5 = (RequestHolder) obj;
                requestHolder5.getClass();
                // Only a ResultHolder can look itself up by its own graph id; any other
                // RequestHolder gives null.
                if (requestHolder5 instanceof ResultHolder) {
                    ResultHolder responseHolder3 = (ResultHolder) requestHolder5;
                    return responseHolder3.findNode(responseHolder3.graphInfo.id);
                }
                return obj2;
            case 24:
                StateArgs args = (StateArgs) obj;
                args.getClass();
                // This case always throws and never returns a value.
                throw new AbortException(0);
            default:
                Resources resources = (Resources) obj;
                resources.getClass();
                // Mask 48 selects the night-mode bits of Configuration.uiMode, and 32 is the
                // night-yes value, so the result is true only when night mode is on.
                if ((resources.getConfiguration().uiMode & 48) != 32) {
                    z = false;
                    return z;
                }
                return z2;
        }
    }

    /**
     * Any index outside 0 to 24, including a negative one, falls through to the default resources
     * check.
     */
    public RoutingRuleFilter(int i) {
        this.caseIndex = i;
    }
}
