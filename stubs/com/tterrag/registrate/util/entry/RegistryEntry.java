// Stand-in for Registrate's RegistryEntry: it resolves when registration runs.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

public class RegistryEntry<R, T extends R> implements Supplier<T> {

    private final String key;
    private final Supplier<T> factory;
    private T value;

    public RegistryEntry(String key, Supplier<T> factory) {
        this.key = key;
        this.factory = factory;
    }

    public String getKey() {
        return key;
    }

    public void register() {
        value = factory.get();
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException(key + " is not registered yet");
        }
        return value;
    }
}
