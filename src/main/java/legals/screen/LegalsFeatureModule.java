/*
 * Registers the legals feature as a singleton FeatureModule. Its key and name are both "legals"
 * and it requires no other modules. Its single route maps "biometric_consent_screen" to
 * BiometricConsentDestination, which is also the entry point. The route map is built once in the
 * static initializer, and getRouteMap returns that same instance on every call.
 */
package legals.screen;

import features.FeatureModule;
import features.FeatureRoute;

import app.biometric.consent.BiometricConsentDestination;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

/**
 * Legals feature: biometric consent screen.
 *
 */
public final class LegalsFeatureModule implements FeatureModule {

  public static final LegalsFeatureModule INSTANCE = new LegalsFeatureModule();
  /**
   * Must be initialized before the static block below reads it; Java runs static initializers in
   * textual order, and placed after the block it would still be null there.
   */
  public static final BiometricConsentDestination consentScreenFactory = BiometricConsentDestination.INSTANCE;
  public static final LinkedHashMap<String, FeatureRoute> screenRoutes;

  static {

    FeatureRoute element;
    Iterable routes = CollectionsKt.listOf(consentScreenFactory);
    // The one-element list serves only for sizing: its size goes through mapCapacity and is
    // floored at 16, so the capacity is at least 16.
    int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(routes, 10)), 16);
    LinkedHashMap<String, FeatureRoute> result = new LinkedHashMap<>(capacity);

    element = consentScreenFactory;
    // The route key is a literal, and the value is the same object that getEntryPoint returns.
    result.put("biometric_consent_screen", element);

    screenRoutes = result;
  }

  @Override public String getModuleKey() { return "legals"; }
  @Override public String getModuleName() { return "legals"; }
  @Override public List<String> getRequiredModules() { return CollectionsKt.emptyList(); }
  /**
   * Returns the shared LinkedHashMap itself rather than a copy, so any change a caller makes is
   * seen by all later callers.
   */
  @Override public Map<String, FeatureRoute> getRouteMap() { return screenRoutes; }
  @Override public FeatureRoute getEntryPoint() { return consentScreenFactory; }

}
