// Stand-in for the maker's voice-detection SDK result type (handed to detection listeners).
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
