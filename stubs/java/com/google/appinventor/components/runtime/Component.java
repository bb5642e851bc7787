// Stand-in for the App Inventor component runtime's Component, written from this project's
// callers: the type of every component, the form included.
package com.google.appinventor.components.runtime;

public interface Component {
}
