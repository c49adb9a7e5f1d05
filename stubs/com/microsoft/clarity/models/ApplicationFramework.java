// Stand-in for Microsoft Clarity (see Clarity).
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native
}
