/*
 * Empty common base type for the notification payload models that NotificationManager hands out.
 */
package com.fennenex.browser.notification;

public abstract class NotificationModel { }
