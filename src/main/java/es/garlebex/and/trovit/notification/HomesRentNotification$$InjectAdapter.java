package es.garlebex.and.trovit.notification;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an object's injectable members and dependencies.
 */
public final class HomesRentNotification$$InjectAdapter extends Binding<HomesRentNotification>  {
  private Binding<Context> context;

  public HomesRentNotification$$InjectAdapter() {
    // Arguments are the provider key, the members-injection key, false for not a singleton, and
    // the bound class.
    super("es.garlebex.and.trovit.notification.HomesRentNotification", "members/es.garlebex.and.trovit.notification.HomesRentNotification", false, HomesRentNotification.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the qualifier on the constructor parameter exactly, including the
    // annotation's fully qualified name, or linking cannot resolve it.
    context = (Binding<Context>)
        linker.requestBinding("@com.trovit.android.apps.commons.injections.ForApplicationContext()/android.content.Context",
            HomesRentNotification.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings this binding depends on.
   *
   * @param getBindings the set receiving the bindings needed by {@link #get()}.
   * @param injectMembersBindings the set receiving the members injection bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only get() needs a dependency. There is no field injection, so injectMembersBindings stays
    // empty.
    getBindings.add(context);
  }

  /**
   * Returns a fully injected instance of {@code HomesRentNotification}.
   *
   * @return Injected instance.
   */
  @Override
  public HomesRentNotification get() {
    // context is assigned only in attach(), so calling get() before linking throws
    // NullPointerException.
    return new HomesRentNotification(context.get());
  }
}
