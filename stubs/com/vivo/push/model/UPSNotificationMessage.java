// Stand-in for vivo push (com.vivo.push.model.UPSNotificationMessage): a notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
