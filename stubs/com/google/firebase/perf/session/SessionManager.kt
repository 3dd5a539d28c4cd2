// Stand-in: Firebase Performance's session manager, a part S7.b_2 is built from; firebase-perf is not served
// and nothing reads it, so it has no members.
package com.google.firebase.perf.session

class SessionManager
