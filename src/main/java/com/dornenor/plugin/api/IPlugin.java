package com.dornenor.plugin.api;

/**
 * Marks the object the application holds as its plugin.
 */
public interface IPlugin
{
}
