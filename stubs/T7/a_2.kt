// Stand-in: Firebase Performance's app cold-start callback type (T7.a_2), which S7.c_2 implements;
// firebase-perf is not served and nothing calls the callback, so it declares no members.
package T7

interface a_2
