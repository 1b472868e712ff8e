/*
 * Builds a JavaScript snippet that installs a window.MWMWebViewHost object and then calls a page
 * function whose name the caller supplies. Each host method forwards to a page global named
 * AndroidInterface and returns a promise. Calls come in three shapes. Some read a value
 * synchronously from AndroidInterface and wrap it in a promise. Some make a call and resolve at
 * once with undefined. The rest park their resolver in the shared pendingOperations map under a
 * fresh random id, which is passed along to AndroidInterface. Account listeners live in a second
 * shared array and are told of changes through notifyHasAuthProviderChanged.
 */
package com.ralvalor.android.sdk.dynamic_screen.view.web

/**
 * Holds no state, so every call returns a fresh string built from the same template.
 */
internal object MWMJsInjector {
    /**
     * Splices callbackFunctionName in verbatim as the last statement, so it must name a function
     * reachable from the page's global scope. For example, get("onHostReady") ends the script with
     * onHostReady(); and a name the page lacks throws a ReferenceError only after the host object
     * is already installed.
     */
    fun get(callbackFunctionName: String): String {
        // getProductDetails parses its JSON inside the promise executor, so malformed JSON becomes
        // a rejected promise. surveyExtension.getAnswerIds parses before creating its promise, so
        // the same error throws synchronously to the caller. Deferred calls such as
        // purchaseProduct, signIn or requestRating store only resolve under a new UUID per call,
        // which keeps concurrent calls apart. The script itself never reads pendingOperations
        // back. removeAccountInfoChangedListener drops only the first matching entry, so a
        // listener added twice must be removed twice.
        val code =
            """
            javascript:
            const pendingOperations = new Map();
            const accountListeners = [];
            
            function notifyAccountListeners(newInfo) {
                accountListeners.forEach(listener => listener(newInfo));
            }

            function notifyHasAuthProviderChanged(hasAuthProvider) {
                notifyAccountListeners({hasAuthProvider: hasAuthProvider});
            }

            window.MWMWebViewHost = {          
                getDeviceType() {
                    const deviceType = AndroidInterface.getDeviceType();
                    return new Promise((result) => {
                        result(deviceType)
                    })
                },
                
                getProductDetails(skus) {
                    const jsonString = AndroidInterface.getProductDetails(skus);
                    return new Promise((result) => {
                        const productDetails = JSON.parse(jsonString);
                        result(productDetails);
                    })
                },
                
                purchaseProduct(sku) {
                    return new Promise((resolve, reject) => {
                        const operationId = crypto.randomUUID();
                        pendingOperations.set(operationId, resolve);
                        AndroidInterface.purchaseProduct(sku, operationId);
                    });
                },
                
                executeNavigationAction(navigationAction) {
                    const navigationActionString = JSON.stringify(navigationAction);
                    return new Promise((resolve) => {
                        AndroidInterface.executeNavigationAction(navigationActionString);
                        resolve(void(0));
                    });
                },
                
                markOnboardingAsCompleted() {
                    return new Promise((resolve) => {
                        AndroidInterface.markOnboardingAsCompleted();
                        resolve(void(0));
                    });
                },
                
                sendActionDoneEvent(actionType, actionValue) {
                    return new Promise((resolve) => {
                        AndroidInterface.sendActionDoneEvent(actionType, actionValue);
                        resolve(void(0));
                    });
                },
                
                accountExtension: {
                    getAccountInfo() {
                        const hasAuthProvider = AndroidInterface.hasCurrentAccountAuthProvider();
                        return Promise.resolve({
                            hasAuthProvider: hasAuthProvider
                        });
                    },
                    
                    getAccessToken() {
                        return new Promise((resolve, reject) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.getAccessToken(operationId);
                        });
                    },
                    
                    signUp(email, password) {
                        return new Promise((resolve, reject) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.signUp(email, password, operationId);
                        });
                    },
                    
                    signIn(email, password) {
                        return new Promise((resolve, reject) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.signIn(email, password, operationId);
                        });
                    },
                    
                    requestResetPassword(email) {
                        return new Promise((resolve, reject) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.requestResetPassword(email, operationId);
                        });
                    },
                    
                    signWithThirdParty(thirdParty) {
                        return new Promise((resolve, reject) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.signWithThirdParty(thirdParty, operationId);
                        });
                    },
                    
                    requestOneTimeCode(email) {
                        return new Promise((resolve) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.requestOneTimeCode(email, operationId);
                        })
                    },
                    
                    submitOneTimeCode(email, code) {
                         return new Promise((resolve) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.submitOneTimeCode(email, code, operationId);
                        })
                    },
                    
                    addAccountInfoChangedListener(listener) {
                        accountListeners.push(listener);
                    },
                    
                    removeAccountInfoChangedListener(listener) {
                        const index = accountListeners.indexOf(listener);
                        if (index !== -1) accountListeners.splice(index, 1);
                    }
                },

                surveyExtension: {
                    getAnswerIds: (questionId) => {
                        const stringifiedAnswerIds = AndroidInterface.getAnswerIds(questionId);
                        const answerIds = JSON.parse(stringifiedAnswerIds);
                        return Promise.resolve(answerIds);
                    },

                    setAnswerIds: (questionId, answerIds) => {
                        AndroidInterface.setAnswerIds(questionId, answerIds);
                        return Promise.resolve();
                    }
                },

                permissionExtension: {
                    requestPermission(permission){
                        return new Promise((resolve) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.requestPermission(permission, operationId);
                        })
                    }
                },

                ratingExtension: {
                    requestRating(){
                        return new Promise((resolve) => {
                            const operationId = crypto.randomUUID();
                            pendingOperations.set(operationId, resolve);
                            AndroidInterface.requestRating(operationId);
                        })
                    }
                }
            };
            ${callbackFunctionName}();
            """.trimIndent()
        // trimIndent ran on the text after the callback name was spliced in, so the name's line
        // loses the same common indentation as every other line.
        return code
    }
}
