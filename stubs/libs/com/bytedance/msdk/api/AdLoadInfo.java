// Stand-in for the GroMore ad SDK (com.bytedance.msdk): the record of one ad network that failed
// to load. The stand-in's loads never fail, so no such record is ever made.
package com.bytedance.msdk.api;

public class AdLoadInfo {
}
